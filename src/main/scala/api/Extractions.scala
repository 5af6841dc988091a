/*
 * Keeps a registry of extractors and the requests sent to them, and takes in files by upload or by
 * URL download. Every handler reads and writes through Store, so extractor records (keyed by
 * name), File records and ExtractionRequest records all live in the one data file. An upload goes
 * through keep, which writes the content beside the data file, stores its File record and, when
 * asked, calls submit for each extractor whose declared input types match; submit only records a
 * SUBMITTED request. Status queries, cancellation and listing then read those request records back
 * by target id.
 */
package api

import java.net.URI
import java.nio.file.Files
import java.time.Instant
import models._
import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.libs.ws.WS
import play.api.mvc.{Action, RequestHeader}
import scala.concurrent.Future
import services.{Kind, Store}

class Extractions extends ApiController {
  /**
   * The whole JSON body becomes the info, while the server list carries over: with servers [a], a
   * call from b gives [a, b], and a repeat call from a leaves [a, b].
   */
  def addExtractorInfo() = Action { implicit request =>
    field[String]("name") { name =>
      val servers = Store.get[Extractor](name).map(_.servers).getOrElse(Nil)
      Store.put(Extractor(name, body.as[JsObject], (servers :+ request.remoteAddress).distinct))
      success
    }
  }

  /**
   * An empty category list keeps every extractor; otherwise an extractor needs an info.categories
   * array sharing at least one entry, so one without such an array is left out.
   */
  private def inCategories(categories: List[String]) = Store.all[Extractor]
    .filter(e => categories.isEmpty || (e.info \ "categories").asOpt[List[String]].exists(_.exists(categories.contains)))

  def listExtractors(categories: List[String]) = Action(Ok(Json.toJson(inCategories(categories).map(_.info))))

  def getExtractorNames(categories: List[String]) = Action(Ok(Json.toJson(inCategories(categories).map(_.name))))

  def getExtractorInfo(name: String) = Action(found[Extractor](name)(extractor => Ok(extractor.info)))

  def deleteExtractor(extractorName: String) = Action(remove[Extractor](extractorName))

  /**
   * The MIME types an extractor declares under info.process.file, or none when that path is
   * missing or is not an array of strings.
   */
  private def fileTypes(extractor: Extractor) = (extractor.info \ "process" \ "file").asOpt[List[String]].getOrElse(Nil)

  def getExtractorInputTypes() = Action(Ok(Json.toJson(Store.all[Extractor].flatMap(fileTypes).distinct)))

  def getExtractorServersIP() = Action(Ok(Json.toJson(Store.all[Extractor].flatMap(_.servers).distinct)))

  def getExtractorDetails() =
    Action(Ok(JsObject(Store.all[Extractor].map(e => e.name -> Json.obj("servers" -> e.servers, "count" -> e.servers.size)))))

  /** Submits the file or dataset to the extractor. */
  private def submit(target: UUID, extractor: String, parameters: JsValue)(implicit request: RequestHeader) =
    // Each call stores a new request with a fresh id and status SUBMITTED; put returns the record,
    // so callers can read its id.
    Store.put(ExtractionRequest(UUID.generate(), target, extractor, parameters, request.remoteAddress, Instant.now.toString, "SUBMITTED"))

  private def takes(extractor: Extractor, contentType: String) = {
    val mime = contentType.takeWhile(_ != ';').trim
    fileTypes(extractor).exists(Set(mime, mime.takeWhile(_ != '/') + "/*", "*/*"))
  }

  /** Keeps the file that write puts its content into, and with extract submits it to every extractor that takes its type. */
  private def keep(filename: String, contentType: String, showPreviews: String, extract: Boolean)(write: java.io.File => Unit)(implicit request: RequestHeader) = {
    val id = UUID.generate()
    val content = new java.io.File(Store.folder, id.value)
    content.getParentFile.mkdirs()
    // write must fill the file before the record is stored, because the record's length is read
    // from the file just after.
    write(content)
    Store.put(File(id, filename, contentType, content.length, Instant.now.toString, showPreviews))
    // Each matching extractor gets its own request with empty parameters.
    if (extract) Store.all[Extractor].filter(takes(_, contentType)).foreach(e => submit(id, e.name, Json.obj()))
    id
  }

  def uploadExtract(showPreviews: String, extract: Boolean) = Action { implicit request =>
    request.body.asMultipartFormData.flatMap(_.file("File")).fold(error(BadRequest, "the file part File is required")) { part =>
      // Without a content type the part is kept as application/octet-stream; moveTo puts the
      // temporary upload at the stored path.
      created(keep(part.filename, part.contentType.getOrElse("application/octet-stream"), showPreviews, extract)(part.ref.moveTo(_)))
    }
  }

  private def download(url: String, extract: Boolean)(implicit request: RequestHeader) = WS.url(url).get().map {
    // Only a 200 answer keeps anything; the file name is the last segment of the URL path, so a
    // path ending in /data/b.csv gives b.csv, and previews are set to None.
    case response if response.status == 200 =>
      Right(keep(new URI(url).getPath.split('/').last, response.header(CONTENT_TYPE).getOrElse("application/octet-stream"), "None", extract) { content =>
        Files.write(content.toPath, response.underlying[com.ning.http.client.Response].getResponseBodyAsBytes)
      })
    // Any other status becomes a 400 result on the Left, which callers answer as it is.
    case response => Left(error(BadRequest, s"$url answered ${response.status}"))
  }

  def uploadByURL(extract: Boolean) = Action.async { implicit request =>
    (body \ "fileurl").asOpt[String].fold(Future.successful(error(BadRequest, "fileurl is required")))(download(_, extract).map(_.fold(identity, created)))
  }

  def multipleUploadByURL() = Action.async { implicit request =>
    (body \ "fileurls").asOpt[List[String]].fold(Future.successful(error(BadRequest, "fileurls is required"))) { urls =>
      // All downloads run together, and each successful one is kept and submitted even when
      // another fails; the first failure in URL order is then the answer, and only when there is
      // none are the ids listed, so by then every element is a Right.
      Future.sequence(urls.map(download(_, extract = true))).map(ids => ids.collectFirst { case Left(failed) => failed }
        .getOrElse(Ok(Json.obj("ids" -> ids.map(_.right.get)))))
    }
  }

  private def requestsFor(id: UUID) = Store.all[ExtractionRequest].filter(_.target == id)

  /**
   * Answers the File record's JSON plus an extractions array of every request that targets this
   * id.
   */
  def fetch(id: UUID) = Action(found[File](id)(file => Ok(Json.toJson(file).as[JsObject] + ("extractions" -> Json.toJson(requestsFor(id))))))

  def checkExtractorsStatus(id: UUID) =
    // Processing while any request for the file is still SUBMITTED; a file with no requests, or
    // only cancelled ones, reads Done.
    Action(found[File](id)(_ => Ok(Json.obj("status" -> (if (requestsFor(id).exists(_.status == "SUBMITTED")) "Processing" else "Done")))))

  /**
   * Keyed by extractor name, so when one extractor has several requests for the file, the last one
   * in stored order wins.
   */
  def checkExtractionsStatuses(id: UUID) = Action(found[File](id)(_ => Ok(Json.toJson(requestsFor(id).map(r => r.extractor -> r.status).toMap))))

  private def submitTo[T: Kind](id: UUID) = Action { implicit request =>
    // Checks run in order: the extractor field (400), the extractor record (404), then the target
    // of kind T (404); parameters default to an empty object.
    field[String]("extractor")(name => found[Extractor](name)(_ => found[T](id)(_ =>
      Ok(Json.obj("job_id" -> submit(id, name, (body \ "parameters").asOpt[JsValue].getOrElse(Json.obj())).id)))))
  }

  def submitFileToExtractor(file_id: UUID) = submitTo[File](file_id)

  def submitDatasetToExtractor(ds_id: UUID) = submitTo[Dataset](ds_id)

  /**
   * Only a SUBMITTED request for that very target can be cancelled; a wrong target or any other
   * status answers 404, and a cancelled record stays stored with status CANCELLED.
   */
  private def cancel(target: UUID, msg_id: UUID) = Action(Store.get[ExtractionRequest](msg_id).filter(r => r.target == target && r.status == "SUBMITTED")
    .fold(error(NotFound, s"no submitted request $msg_id for $target")) { submitted => Store.put(submitted.copy(status = "CANCELLED")); success })

  def cancelFileExtractionSubmission(file_id: UUID, msg_id: UUID) = cancel(file_id, msg_id)

  def cancelDatasetExtractionSubmission(ds_id: UUID, msg_id: UUID) = cancel(ds_id, msg_id)

  /**
   * Newest first, ordered by the parsed time text.
   */
  def getDTSRequests() = Action(Ok(Json.toJson(Store.all[ExtractionRequest].sortBy(r => Instant.parse(r.time)).reverse)))

  def addNewFilesetEvent(id: String, fileids: List[String]) = Action { implicit request =>
    found[Dataset](id) { _ =>
      // Only extractors with a non-empty info.process.dataset array are sent the file ids, each as
      // its own request on the dataset.
      Store.all[Extractor].filter(e => (e.info \ "process" \ "dataset").asOpt[List[JsValue]].exists(_.nonEmpty))
        .foreach(e => submit(UUID(id), e.name, Json.obj("fileids" -> fileids)))
      success
    }
  }
}
