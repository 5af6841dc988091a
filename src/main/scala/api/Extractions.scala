package api

import models._
import play.api.libs.json._
import play.api.mvc.Action
import services.Store

class Extractions extends ApiController {
  def addExtractorInfo() = Action { implicit request =>
    field[String]("name") { name =>
      val servers = Store.get[Extractor](name).map(_.servers).getOrElse(Nil)
      Store.put(Extractor(name, body.as[JsObject], (servers :+ request.remoteAddress).distinct))
      success
    }
  }

  private def inCategories(categories: List[String]) = Store.all[Extractor]
    .filter(e => categories.isEmpty || (e.info \ "categories").asOpt[List[String]].exists(_.exists(categories.contains)))

  def listExtractors(categories: List[String]) = Action(Ok(Json.toJson(inCategories(categories).map(_.info))))

  def getExtractorNames(categories: List[String]) = Action(Ok(Json.toJson(inCategories(categories).map(_.name))))

  def getExtractorInfo(name: String) = Action(found[Extractor](name)(extractor => Ok(extractor.info)))

  def deleteExtractor(extractorName: String) = Action(found[Extractor](extractorName) { _ => Store.delete[Extractor](extractorName); success })

  private def fileTypes(extractor: Extractor) = (extractor.info \ "process" \ "file").asOpt[List[String]].getOrElse(Nil)

  def getExtractorInputTypes() = Action(Ok(Json.toJson(Store.all[Extractor].flatMap(fileTypes).distinct)))

  def getExtractorServersIP() = Action(Ok(Json.toJson(Store.all[Extractor].flatMap(_.servers).distinct)))

  def getExtractorDetails() =
    Action(Ok(JsObject(Store.all[Extractor].map(e => e.name -> Json.obj("servers" -> e.servers, "count" -> e.servers.size)))))

  def uploadExtract(showPreviews: String, extract: Boolean) = TODO
  def uploadByURL(extract: Boolean) = TODO
  def multipleUploadByURL() = TODO
  def fetch(id: UUID) = TODO
  def checkExtractorsStatus(id: UUID) = TODO
  def checkExtractionsStatuses(id: UUID) = TODO
  def submitFileToExtractor(file_id: UUID) = TODO
  def submitDatasetToExtractor(ds_id: UUID) = TODO
  def cancelFileExtractionSubmission(file_id: UUID, msg_id: UUID) = TODO
  def cancelDatasetExtractionSubmission(ds_id: UUID, msg_id: UUID) = TODO
  def getDTSRequests() = TODO
  def addNewFilesetEvent(id: String, fileids: List[String]) = TODO
}
