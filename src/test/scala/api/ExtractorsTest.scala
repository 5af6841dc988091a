/*
 * Checks how extractor registrations are stored and summarised: each registration carries the
 * caller's remote address, which the server list and details endpoints group by extractor name.
 * Re-registering a name replaces its stored info.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.mvc.AnyContentAsJson
import play.api.test.{FakeHeaders, FakeRequest}
import play.api.test.Helpers._

class ExtractorsTest extends Requests {
  val ocr = Json.obj("name" -> "ocr", "categories" -> Json.arr("text"), "process" -> Json.obj("file" -> Json.arr("image/*", "application/pdf")))
  val sound = Json.obj("name" -> "sound", "categories" -> Json.arr("audio"), "process" -> Json.obj("file" -> Json.arr("audio/mpeg", "image/*")))

  /**
   * The fifth FakeRequest argument sets the remote address, which stands for the extractor's
   * server.
   */
  def register(info: JsObject, address: String) = contentAsJson(route(FakeRequest("POST", "/api/extractors", FakeHeaders(), AnyContentAsJson(info), address)).get)

  @Test def registerAndList(): Unit = running(app()) {
    assertEquals(400, status(request("POST", "/api/extractors", Json.obj("categories" -> Json.arr()))))
    assertEquals(success, register(ocr, "10.0.0.1"))
    register(sound, "10.0.0.2")
    assertEquals(Json.arr(ocr, sound), json("GET", "/api/extractors"))
    assertEquals(Json.arr(sound), json("GET", "/api/extractors?categories=audio"))
    assertEquals(Json.arr("ocr"), json("GET", "/api/extractions/extractors_names?categories=text"))
    // Registering ocr again replaces its info, so the fetch returns the record with version 2.
    register(ocr + ("version" -> JsNumber(2)), "10.0.0.1")
    assertEquals(ocr + ("version" -> JsNumber(2)), json("GET", "/api/extractors/ocr"))
  }

  @Test def serversAndInputTypes(): Unit = running(app()) {
    register(ocr, "10.0.0.1")
    register(sound, "10.0.0.2")
    register(ocr, "10.0.0.3")
    assertEquals(Json.arr("image/*", "application/pdf", "audio/mpeg"), json("GET", "/api/extractions/supported_input_types"))
    assertEquals(Json.arr("10.0.0.1", "10.0.0.3", "10.0.0.2"), json("GET", "/api/extractions/servers_ips"))
    assertEquals(Json.obj("ocr" -> Json.obj("servers" -> Json.arr("10.0.0.1", "10.0.0.3"), "count" -> 2),
      "sound" -> Json.obj("servers" -> Json.arr("10.0.0.2"), "count" -> 1)), json("GET", "/api/extractions/extractors_details"))
  }

  @Test def delete(): Unit = running(app()) {
    register(ocr, "10.0.0.1")
    assertEquals(success, json("DELETE", "/api/extractions/ocr/delete"))
    assertEquals(Json.arr(), json("GET", "/api/extractions/extractors_names"))
    assertEquals(404, status(request("DELETE", "/api/extractions/ocr/delete")))
  }
}
