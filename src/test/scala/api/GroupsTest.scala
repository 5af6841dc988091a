/*
 * Tests group creation and membership through the groups API, signed in as alice by default. The
 * creator becomes the first member, and the created group is also checked in the store file named
 * by the store.file setting, which shows that changes reach disk. Users and spaces are added and
 * removed by id, and unknown ids give 404.
 */
package api

import java.nio.file.{Files, Paths}
import org.junit.Assert._
import org.junit.Test
import play.api.Play.current
import play.api.libs.json._
import play.api.test.Helpers._

class GroupsTest extends Requests {
  def create() = (json("POST", "/api/groups/create", Json.obj("name" -> "team", "description" -> "d")) \ "id").as[String]

  @Test def createAndList(): Unit = running(app()) {
    // With no signed-in user creation is refused with 401; without a name it fails with 400.
    assertEquals(401, status(request("POST", "/api/groups/create", Json.obj("name" -> "team"), user = None)))
    assertEquals(400, status(request("POST", "/api/groups/create", Json.obj("description" -> "d"))))
    val id = create()
    val groups = Json.arr(Json.obj("id" -> id, "name" -> "team", "description" -> "d", "creator" -> "alice", "members" -> Json.arr("alice"), "spaces" -> Json.arr()))
    assertEquals(groups, json("GET", "/api/groups/list"))
    val file = Json.parse(Files.readAllBytes(Paths.get(current.configuration.getString("store.file").get)))
    assertEquals(groups, file \ "groups")
  }

  @Test def addAndRemoveUsers(): Unit = running(app()) {
    val id = create()
    assertEquals(success, json("POST", s"/api/groups/$id/addUser/bob"))
    assertEquals(Json.arr("alice", "bob"), json("GET", "/api/groups/list")(0) \ "members")
    // Removing the creator leaves only the added member; the creator keeps no special place in the
    // list.
    assertEquals(success, json("POST", s"/api/groups/$id/removeUser/alice"))
    assertEquals(Json.arr("bob"), json("GET", "/api/groups/list")(0) \ "members")
    assertEquals(404, status(request("POST", "/api/groups/unknown/addUser/bob")))
  }

  @Test def addAndRemoveSpaces(): Unit = running(app(Json.obj("spaces" -> Json.arr(Json.obj("id" -> "s1", "name" -> "space", "description" -> "",
      "creator" -> "alice", "created" -> "2026-01-01T00:00:00Z", "verified" -> false, "users" -> Json.obj(), "requests" -> Json.arr(),
      "followers" -> Json.arr(), "datasets" -> Json.arr(), "collections" -> Json.arr()))))) {
    val id = create()
    assertEquals(success, json("POST", s"/api/groups/$id/addToSpace/s1"))
    assertEquals(Json.arr("s1"), json("GET", "/api/groups/list")(0) \ "spaces")
    // s2 does not exist in the seeded data, so adding the group to it gives 404.
    assertEquals(404, status(request("POST", s"/api/groups/$id/addToSpace/s2")))
    assertEquals(success, json("POST", s"/api/groups/$id/removeFromSpace/s1"))
    assertEquals(Json.arr(), json("GET", "/api/groups/list")(0) \ "spaces")
  }
}
