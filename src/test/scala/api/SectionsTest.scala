/*
 * Tests sections attached to files: creation, fetch and delete, tags, description, comments and
 * thumbnail. Each test puts file f1 straight into the Store before creating a section on it
 * through the API, since a section needs an existing file. A new section starts with an empty
 * description and no tags or comments.
 */
package api

import models.{File, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import services.Store

class SectionsTest extends Requests {
  def add() = {
    Store.put(File(UUID("f1"), "a.png", "image/png", 3, "2026-01-01T00:00:00Z", "None"))
    (json("POST", "/api/sections", Json.obj("file_id" -> "f1")) \ "id").as[String]
  }

  @Test def addGetAndDelete(): Unit = running(app()) {
    assertEquals(400, status(request("POST", "/api/sections")))
    // Missing file_id gives 400; an id with no stored file gives 404.
    assertEquals(404, status(request("POST", "/api/sections", Json.obj("file_id" -> "f9"))))
    val id = add()
    assertEquals(Json.obj("id" -> id, "file_id" -> "f1", "description" -> "", "tags" -> Json.arr(), "comments" -> Json.arr()), json("GET", s"/api/sections/$id"))
    assertEquals(success, json("DELETE", s"/api/sections/$id"))
    assertEquals(404, status(request("GET", s"/api/sections/$id")))
  }

  @Test def tags(): Unit = running(app()) {
    val id = add()
    assertEquals(success, json("POST", s"/api/sections/$id/tags", Json.obj("tags" -> Json.arr("a", "b"))))
    json("POST", s"/api/sections/$id/tags", Json.obj("tags" -> Json.arr("b", "c")))
    // Tags added twice are kept once, in the order first added.
    assertEquals(Json.obj("id" -> id, "tags" -> Json.arr("a", "b", "c")), json("GET", s"/api/sections/$id/tags"))
    assertEquals(success, json("POST", s"/api/sections/$id/tags/remove", Json.obj("tags" -> Json.arr("a", "c"))))
    assertEquals(Json.arr("b"), json("GET", s"/api/sections/$id/tags") \ "tags")
    assertEquals(success, json("POST", s"/api/sections/$id/tags/remove_all"))
    assertEquals(Json.arr(), json("GET", s"/api/sections/$id/tags") \ "tags")
    // A tag request without a tags field is rejected with 400.
    assertEquals(400, status(request("POST", s"/api/sections/$id/tags")))
  }

  @Test def describeCommentAndThumbnail(): Unit = running(app()) {
    val id = add()
    assertEquals(success, json("POST", s"/api/sections/$id/description", Json.obj("description" -> "top left")))
    // Comments need a signed-in user, who is recorded as the comment's author.
    assertEquals(401, status(request("POST", s"/api/sections/$id/comments", Json.obj("text" -> "hi"), user = None)))
    assertEquals(400, status(request("POST", s"/api/sections/$id/comments")))
    val comment = json("POST", s"/api/sections/$id/comments", Json.obj("text" -> "hi")) \ "id"
    // The thumbnail id comes from the path and is returned as thumbnail_id.
    assertEquals(success, json("POST", s"/api/sections/$id/thumbnails/t1"))
    val section = json("GET", s"/api/sections/$id")
    assertEquals(("top left", "t1"), ((section \ "description").as[String], (section \ "thumbnail_id").as[String]))
    val posted = (section \ "comments")(0)
    assertEquals((comment, JsString("alice"), JsString("hi")), (posted \ "id", posted \ "author", posted \ "text"))
  }
}
