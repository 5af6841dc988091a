/*
 * Checks the generated routes: reverse routes for adding a group user, the application.context
 * prefix, and rejection of unknown verbs, paths and missing query parameters.
 */
package unnamed

import api.Requests
import models.UUID
import org.junit.Assert._
import org.junit.Test
import play.api.mvc.Call
import play.api.test.FakeRequest
import play.api.test.Helpers._

class RoutesTest extends Requests {
  @Test def reverseRoutesFollowThePrefix(): Unit = {
    running(app()) {
      // addUser takes the user id first and the group id second, yet the path puts the group
      // before the user.
      assertEquals(Call("POST", "/api/groups/g/addUser/u"), new api.ReverseGroups().addUser(UUID("u"), UUID("g")))
    }
    running(app(settings = Map("application.context" -> "/ctx"))) {
      assertEquals(Call("GET", "/ctx/api/groups/list"), new api.ReverseGroups().listEveryGroup())
      assertEquals(200, status(request("GET", "/ctx/api/groups/list")))
    }
  }

  @Test def javascriptAddUserPutsGroupIdFirst(): Unit = {
    val script = new api.javascript.ReverseGroups().addUser.f
    assertTrue(script.contains(""""api/groups/" + (function(k,v) {return v})("groupId", groupId) + "/addUser/" + (function(k,v) {return v})("userId", userId)"""))
  }

  @Test def unknownRoutesAndMissingParameters(): Unit = running(app()) {
    assertEquals(None, route(FakeRequest("PATCH", "/api/groups/list")))
    assertEquals(None, route(FakeRequest("GET", "/api/nothing")))
    // rejectRequest without its user query parameter fails with 400.
    assertEquals(400, status(request("POST", "/api/spaces/s/rejectRequest")))
  }
}
