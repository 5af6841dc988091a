package api

import models.UUID
import play.api.mvc.Controller

class Extractions extends Controller {
  def addExtractorInfo() = TODO
  def listExtractors(categories: List[String]) = TODO
  def getExtractorNames(categories: List[String]) = TODO
  def getExtractorInfo(name: String) = TODO
  def deleteExtractor(extractorName: String) = TODO
  def getExtractorInputTypes() = TODO
  def getExtractorServersIP() = TODO
  def getExtractorDetails() = TODO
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
