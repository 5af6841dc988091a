/*
 * Tests the spaces API: creation and editing, listing with filters, adding and removing datasets
 * and collections, member roles, join requests and followers. The space helper builds a full
 * stored record created by bob in which alice holds the given role and the listed users have
 * pending requests. The seeded data has three spaces created in the order Alpha, beta, Alphabet,
 * two datasets, and a collection c1 holding both.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._

class SpacesTest extends Requests {
  def space(id: String, created: String, role: String, requests: String*) = Json.obj("id" -> id, "name" -> id, "description" -> "",
    "creator" -> "bob", "created" -> created, "verified" -> false, "users" -> Json.obj("alice" -> role), "requests" -> requests,
    "followers" -> Json.arr(), "datasets" -> Json.arr(), "collections" -> Json.arr())

  val data = Json.obj(
    "spaces" -> Json.arr(space("Alpha", "2026-01-01T00:00:00Z", "Admin", "carol", "dave"), space("beta", "2026-02-01T00:00:00Z", "Editor"),
      space("Alphabet", "2026-03-01T00:00:00Z", "Viewer")),
    "datasets" -> Json.arr(Json.obj("id" -> "d1", "name" -> "one", "files" -> Json.arr()), Json.obj("id" -> "d2", "name" -> "two", "files" -> Json.arr())),
    "collections" -> Json.arr(Json.obj("id" -> "c1", "name" -> "both", "datasets" -> Json.arr("d1", "d2"))))

  /**
   * Collects every name field in the reply, at any depth, in document order.
   */
  def names(path: String) = (json("GET", path) \\ "name").map(_.as[String])

  @Test def createUpdateVerifyRemove(): Unit = running(app()) {
    assertEquals(401, status(request("POST", "/api/spaces", Json.obj("name" -> "s"), user = None)))
    assertEquals(400, status(request("POST", "/api/spaces", Json.obj("description" -> "d"))))
    val id = (json("POST", "/api/spaces", Json.obj("name" -> "s", "description" -> "d")) \ "id").as[String]
    // The creating user is made the space's only member, as Admin.
    assertEquals(Json.obj("alice" -> "Admin"), json("GET", s"/api/spaces/$id") \ "users")
    // An update with only a name leaves the description unchanged.
    assertEquals(success, json("POST", s"/api/spaces/$id/update", Json.obj("name" -> "renamed")))
    assertEquals(success, json("PUT", s"/api/spaces/$id/verify"))
    val space = json("GET", s"/api/spaces/$id")
    assertEquals(("renamed", "d", true, "alice"), ((space \ "name").as[String], (space \ "description").as[String], (space \ "verified").as[Boolean], (space \ "creator").as[String]))
    assertEquals(success, json("DELETE", s"/api/spaces/$id"))
    assertEquals(404, status(request("GET", s"/api/spaces/$id")))
  }

  @Test def listFilters(): Unit = running(app(data)) {
    // Spaces are listed newest first.
    assertEquals(Seq("Alphabet", "beta", "Alpha"), names("/api/spaces"))
    // The title filter matches Alpha and Alphabet regardless of case and excludes beta.
    assertEquals(Seq("Alphabet", "Alpha"), names("/api/spaces?title=alpha"))
    // The date falls between beta's and Alphabet's creation, so only the two older spaces remain,
    // still newest first.
    assertEquals(Seq("beta", "Alpha"), names("/api/spaces?date=2026-02-15"))
    assertEquals(Seq("Alphabet"), names("/api/spaces?limit=1"))
    // alice is Admin of Alpha and Editor of beta but only Viewer of Alphabet, so Alphabet is left
    // out.
    assertEquals(Seq("beta", "Alpha"), names("/api/spaces/canEdit"))
  }

  @Test def datasetsAndCollections(): Unit = running(app(data)) {
    assertEquals(success, json("POST", "/api/spaces/Alpha/addDatasetToSpace/d1"))
    assertEquals(404, status(request("POST", "/api/spaces/Alpha/addDatasetToSpace/d9")))
    assertEquals(success, json("POST", "/api/spaces/Alpha/addCollectionToSpace/c1"))
    assertEquals(Seq("both"), names("/api/spaces/Alpha/collections"))
    assertEquals(success, json("POST", "/api/spaces/Alpha/removeCollection/c1"))
    // Removing the collection without removeDatasets leaves the space with only d1.
    assertEquals(Seq("one"), names("/api/spaces/Alpha/datasets"))
    assertEquals(success, json("POST", "/api/spaces/Alpha/addDatasetToSpace/d2"))
    // With limit=1 the first dataset added is the one returned.
    assertEquals(Seq("one"), names("/api/spaces/Alpha/datasets?limit=1"))
    assertEquals(success, json("POST", "/api/spaces/Alpha/removeDataset/d2"))
    assertEquals(Seq("one"), names("/api/spaces/Alpha/datasets"))
    json("POST", "/api/spaces/Alpha/addCollectionToSpace/c1")
    // With removeDatasets=true the collection's datasets d1 and d2 leave the space along with it.
    assertEquals(success, json("POST", "/api/spaces/Alpha/removeCollection/c1?removeDatasets=true"))
    assertEquals((Json.arr(), Json.arr()), (json("GET", "/api/spaces/Alpha") \ "datasets", json("GET", "/api/spaces/Alpha") \ "collections"))
  }

  @Test def usersAndRequests(): Unit = running(app(data)) {
    assertEquals(success, json("POST", "/api/spaces/Alpha/updateUsers", Json.obj("bob" -> "Editor")))
    assertEquals(success, json("POST", "/api/spaces/Alpha/removeUser?removeUser=alice"))
    assertEquals(success, json("POST", "/api/spaces/Alpha/acceptRequest?user=carol&role=Viewer"))
    // carol's request was accepted already, so a second accept finds no request and gives 404.
    assertEquals(404, status(request("POST", "/api/spaces/Alpha/acceptRequest?user=carol&role=Admin")))
    assertEquals(success, json("POST", "/api/spaces/Alpha/rejectRequest?user=dave"))
    val space = json("GET", "/api/spaces/Alpha")
    assertEquals((Json.obj("bob" -> "Editor", "carol" -> "Viewer"), Json.arr()), (space \ "users", space \ "requests"))
  }

  @Test def followAndUnfollow(): Unit = running(app(data)) {
    assertEquals(401, status(request("POST", "/api/spaces/Alpha/follow", user = None)))
    assertEquals(success, json("POST", "/api/spaces/Alpha/follow"))
    assertEquals(Json.arr("alice"), json("GET", "/api/spaces/Alpha") \ "followers")
    assertEquals(success, json("POST", "/api/spaces/Alpha/unfollow"))
    assertEquals(Json.arr(), json("GET", "/api/spaces/Alpha") \ "followers")
  }
}
