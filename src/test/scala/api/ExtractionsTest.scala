/*
 * Exercises the extraction endpoints against a fresh application per test: uploads by multipart
 * form or by URL, submitting and cancelling jobs on files and datasets, and the dataset fileset
 * event. Each test calls register first, so jobs can only go to the "image" extractor (image
 * files) or the "text" extractor (plain text files and the dataset "added" event). Results are
 * read back through the statuses, status, metadata and requests endpoints, so the tests check both
 * the reply and the state it leaves behind.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.http.Writeable
import play.api.libs.json._
import play.api.test.FakeRequest
import play.api.test.Helpers._

class ExtractionsTest extends Requests {
  val data = Json.obj("datasets" -> Json.arr(Json.obj("id" -> "d1", "name" -> "one", "files" -> Json.arr())))

  def register() = {
    json("POST", "/api/extractors", Json.obj("name" -> "image", "process" -> Json.obj("file" -> Json.arr("image/*"))))
    json("POST", "/api/extractors", Json.obj("name" -> "text", "process" -> Json.obj("file" -> Json.arr("text/plain"), "dataset" -> Json.arr("added"))))
  }

  def post(filename: String, contentType: String, part: String) = {
    // Builds the multipart body by hand with boundary XX and the five-byte content "bytes", which
    // is why uploads report a length of 5; part sets the form field name, and any name other than
    // "File" gives 400.
    val body = s"""--XX\r\nContent-Disposition: form-data; name="$part"; filename="$filename"\r\nContent-Type: $contentType\r\n\r\nbytes\r\n--XX--\r\n"""
    // Writeable(identity, ...) sends the raw bytes unchanged under the matching multipart content
    // type; the showPreviews query value comes back in the metadata.
    route(FakeRequest("POST", "/api/extractions/upload_file?showPreviews=FileLevel"), body.getBytes)(Writeable(identity, Some("multipart/form-data; boundary=XX"))).get
  }

  def upload(filename: String, contentType: String): String = (contentAsJson(post(filename, contentType, "File")) \ "id").as[String]

  @Test def uploadSubmitsToExtractorsOfItsType(): Unit = running(app()) {
    register()
    assertEquals(400, status(post("a.png", "image/png", "Other")))
    val png = upload("a.png", "image/png")
    val fetched = json("GET", s"/api/extractions/$png/metadata")
    assertEquals(("a.png", "image/png", 5, "FileLevel"), ((fetched \ "filename").as[String], (fetched \ "contentType").as[String], (fetched \ "length").as[Int], (fetched \ "showPreviews").as[String]))
    // Only the image extractor matches image/png, so the statuses map has that one entry.
    assertEquals(Json.obj("image" -> "SUBMITTED"), json("GET", s"/api/extractions/$png/statuses"))
    assertEquals(Json.obj("status" -> "Processing"), json("GET", s"/api/extractions/$png/status"))
    val zip = upload("a.zip", "application/zip")
    // A zip matches neither extractor, so no extraction is recorded and the status is already
    // Done.
    assertEquals((Json.arr(), Json.obj("status" -> "Done")), (json("GET", s"/api/extractions/$zip/metadata") \ "extractions", json("GET", s"/api/extractions/$zip/status")))
  }

  /**
   * The local server answers 200 with the body "text" under /files/ and 404 elsewhere.
   */
  @Test def uploadByURL(): Unit = serving(exchange => (if (exchange.getRequestURI.getPath.startsWith("/files/")) 200 else 404, "text")) { base =>
    running(app()) {
      register()
      assertEquals(400, status(request("POST", "/api/extractions/upload_url")))
      // A URL whose server answers 404 fails the upload with 400, as does a body without fileurl.
      assertEquals(400, status(request("POST", "/api/extractions/upload_url", Json.obj("fileurl" -> s"$base/missing/a.txt"))))
      val id = (json("POST", "/api/extractions/upload_url", Json.obj("fileurl" -> s"$base/files/a.txt")) \ "id").as[String]
      assertEquals(Json.obj("text" -> "SUBMITTED"), json("GET", s"/api/extractions/$id/statuses"))
      val ids = (json("POST", "/api/extractions/multiple_uploadby_url", Json.obj("fileurls" -> Json.arr(s"$base/files/b.txt", s"$base/files/c.txt"))) \ "ids").as[Seq[String]]
      // Each filename is the last segment of its URL, and the ids come back in the order of
      // fileurls.
      assertEquals(Seq("b.txt", "c.txt"), ids.map(id => (json("GET", s"/api/extractions/$id/metadata") \ "filename").as[String]))
    }
  }

  @Test def submitAndCancel(): Unit = running(app(data)) {
    register()
    val file = upload("a.zip", "application/zip")
    // Without an extractor name the submission fails with 400; an unknown extractor or file gives
    // 404.
    assertEquals(400, status(request("POST", s"/api/files/$file/extractions")))
    assertEquals(404, status(request("POST", s"/api/files/$file/extractions", Json.obj("extractor" -> "none"))))
    assertEquals(404, status(request("POST", "/api/files/none/extractions", Json.obj("extractor" -> "image"))))
    val job = (json("POST", s"/api/files/$file/extractions", Json.obj("extractor" -> "image", "parameters" -> Json.obj("page" -> 1))) \ "job_id").as[String]
    assertEquals(Json.obj("status" -> "Processing"), json("GET", s"/api/extractions/$file/status"))
    assertEquals(success, json("DELETE", s"/api/files/$file/extractions/$job"))
    assertEquals(404, status(request("DELETE", s"/api/files/$file/extractions/$job")))
    assertEquals(Json.obj("image" -> "CANCELLED"), json("GET", s"/api/extractions/$file/statuses"))
    val datasetJob = (json("POST", "/api/datasets/d1/extractions", Json.obj("extractor" -> "text")) \ "job_id").as[String]
    // A dataset job cannot be cancelled through the file route.
    assertEquals(404, status(request("DELETE", s"/api/files/$file/extractions/$datasetJob")))
    assertEquals(success, json("DELETE", s"/api/datasets/d1/extractions/$datasetJob"))
    val requests = json("GET", "/api/extractions/requests")
    // Cancelled jobs stay in the request list with the later dataset job first, and the file job
    // keeps the parameters it was submitted with.
    assertEquals((JsString(datasetJob), JsString(job), Json.obj("page" -> 1)), (requests(0) \ "id", requests(1) \ "id", requests(1) \ "parameters"))
  }

  @Test def filesetEventGoesToDatasetExtractors(): Unit = running(app(data)) {
    register()
    assertEquals(success, json("POST", "/api/datasets/d1/filesetUploadEvent?fileids=f1&fileids=f2"))
    val requests = json("GET", "/api/extractions/requests").as[Seq[JsObject]]
    // Only the text extractor declares the dataset "added" event, so exactly one request is made,
    // targeting d1 with both file ids as parameters.
    assertEquals(Seq(("text", "d1", Json.obj("fileids" -> Json.arr("f1", "f2")))),
      requests.map(r => ((r \ "extractor").as[String], (r \ "target").as[String], r \ "parameters")))
  }
}
