/*
 * Builds, for each action of the Extractions API controller, a handler reference that joins the
 * action with the route metadata the router uses to describe it. Every method follows one pattern.
 * It resolves the global settings, asks them for the Extractions controller instance and calls the
 * action of the same name with the method's own arguments. It then wraps that result with a
 * HandlerDef naming the controller, method, parameter classes, HTTP verb, route comment text and
 * path pattern. Each path pattern is built by appending a relative path to Routes.prefix inside
 * the method body, so the prefix is read on every call rather than stored. The class keeps no
 * state of its own, so its methods can be called in any order.
 */
package api.ref

import api.Extractions

import play.api.{DefaultGlobal, Play}
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

import unnamed.Routes

/**
 * Each method pairs a call to the Extractions controller with a HandlerDef describing its route.
 * The controller comes from the running application's global settings, or from DefaultGlobal when
 * no application is started.
 */
class ReverseExtractions {

  /**
   * The types in the parameter Seq must match the controller method's parameters in order. Each
   * `$name<[^/]+>` matches exactly one path segment, so an id containing '/' does not match. With
   * a prefix of "/", this path becomes "/api/datasets/$ds_id<[^/]+>/extractions/$msg_id<[^/]+>".
   */
  def cancelDatasetExtractionSubmission(ds_id:models.UUID, msg_id:models.UUID): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).cancelDatasetExtractionSubmission(ds_id, msg_id),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "cancelDatasetExtractionSubmission", Seq(classOf[models.UUID], classOf[models.UUID]), "DELETE", "", Routes.prefix + "api/datasets/$ds_id<[^/]+>/extractions/$msg_id<[^/]+>")
  )

  /**
   * This shares the path "api/extractors" with listExtractors; only the verb (POST here, GET
   * there) tells them apart.
   */
  def addExtractorInfo(): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).addExtractorInfo(),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "addExtractorInfo", Seq(), "POST", "", Routes.prefix + "api/extractors")
  )

  /**
   * This matches the dataset cancel route above but sits under "api/files". Both UUIDs fill path
   * segments in the same order as the Seq of parameter classes, file_id first and msg_id second.
   * It differs from submitFileToExtractor only by the extra message segment and the DELETE verb.
   */
  def cancelFileExtractionSubmission(file_id:models.UUID, msg_id:models.UUID): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).cancelFileExtractionSubmission(file_id, msg_id),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "cancelFileExtractionSubmission", Seq(classOf[models.UUID], classOf[models.UUID]), "DELETE", "", Routes.prefix + "api/files/$file_id<[^/]+>/extractions/$msg_id<[^/]+>")
  )

  /**
   * With no arguments, the Seq of parameter classes is empty and the path is fixed. With a prefix
   * of "/", the path is "/api/extractions/servers_ips". The prefix is joined with no separator, so
   * a prefix of "/app" would give "/appapi/extractions/servers_ips".
   */
  def getExtractorServersIP(): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).getExtractorServersIP(),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "getExtractorServersIP", Seq(), "GET", "", Routes.prefix + "api/extractions/servers_ips")
  )

  /**
   * This fixed GET path has a single segment after "extractions". It cannot be matched by the
   * "$id<[^/]+>" routes under "api/extractions", because each of those needs a further literal
   * segment after the id.
   */
  def getDTSRequests(): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).getDTSRequests(),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "getDTSRequests", Seq(), "GET", "", Routes.prefix + "api/extractions/requests")
  )

  /**
   * This POST route has no path variables and no declared parameters, so the HandlerDef records an
   * empty parameter Seq. Anything the action needs has to come from the request rather than from
   * this route entry.
   */
  def multipleUploadByURL(): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).multipleUploadByURL(),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "multipleUploadByURL", Seq(), "POST", "", Routes.prefix + "api/extractions/multiple_uploadby_url")
  )

  /**
   * The routes "$id/metadata", "$id/status" and "$id/statuses" and the DELETE route
   * "$extractorName/delete" all share the shape "api/extractions/<segment>/<literal>". Only the
   * final literal, and for delete the verb, decides which one a URL such as
   * "/api/extractions/x/metadata" reaches.
   */
  def fetch(id:models.UUID): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).fetch(id),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "fetch", Seq(classOf[models.UUID]), "GET", "", Routes.prefix + "api/extractions/$id<[^/]+>/metadata")
  )

  /**
   * showPreviews and extract are not in the path pattern, so they reach the action from outside
   * the path.
   */
  def uploadExtract(showPreviews:String, extract:Boolean): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).uploadExtract(showPreviews, extract),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "uploadExtract", Seq(classOf[String], classOf[Boolean]), "POST", "", Routes.prefix + "api/extractions/upload_file")
  )

  // extractors metadata
  def getExtractorInfo(name:String): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).getExtractorInfo(name),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "getExtractorInfo", Seq(classOf[String]), "GET", "", Routes.prefix + "api/extractors/$name<[^/]+>")
  )

  /**
   * classOf[List[String]] erases the element type, so this entry records only List.
   */
  def addNewFilesetEvent(id:String, fileids:List[String]): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).addNewFilesetEvent(id, fileids),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "addNewFilesetEvent", Seq(classOf[String], classOf[List[String]]), "POST", "", Routes.prefix + "api/datasets/$id<[^/]+>/filesetUploadEvent")
  )

  /**
   * POST to "api/files/<file_id>/extractions" starts a file submission. Adding one more segment
   * for a message id gives the DELETE path of cancelFileExtractionSubmission, so the segment count
   * and the verb keep the two routes apart.
   */
  def submitFileToExtractor(file_id:models.UUID): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).submitFileToExtractor(file_id),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "submitFileToExtractor", Seq(classOf[models.UUID]), "POST", "", Routes.prefix + "api/files/$file_id<[^/]+>/extractions")
  )

  /**
   * This and checkExtractionsStatuses are both GET routes taking one UUID under
   * "api/extractions/<id>/". The only difference is the literal "status" versus "statuses", so
   * renaming either literal changes which action a URL reaches.
   */
  def checkExtractorsStatus(id:models.UUID): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).checkExtractorsStatus(id),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "checkExtractorsStatus", Seq(classOf[models.UUID]), "GET", "", Routes.prefix + "api/extractions/$id<[^/]+>/status")
  )

  // ----------------------------------------------------------------------
  // EXTRACTORS ENDPOINTS
  // ----------------------------------------------------------------------
  def listExtractors(categories:List[String]): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).listExtractors(categories),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "listExtractors", Seq(classOf[List[String]]), "GET", " ----------------------------------------------------------------------\n EXTRACTORS ENDPOINTS\n ----------------------------------------------------------------------", Routes.prefix + "api/extractors")
  )

  /**
   * This is the dataset counterpart of submitFileToExtractor, with ds_id in the path and the POST
   * verb. It pairs with cancelDatasetExtractionSubmission in the same way, with the extra message
   * segment and DELETE marking the cancel route.
   */
  def submitDatasetToExtractor(ds_id:models.UUID): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).submitDatasetToExtractor(ds_id),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "submitDatasetToExtractor", Seq(classOf[models.UUID]), "POST", "", Routes.prefix + "api/datasets/$ds_id<[^/]+>/extractions")
  )

  /**
   * This is a fixed GET path with an empty parameter Seq. Its single segment after "extractions"
   * keeps it apart from the id-based routes, in the same way as getExtractorServersIP and
   * getDTSRequests.
   */
  def getExtractorInputTypes(): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).getExtractorInputTypes(),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "getExtractorInputTypes", Seq(), "GET", "", Routes.prefix + "api/extractions/supported_input_types")
  )

  /**
   * This route pairs the DELETE verb with a path that also ends in "/delete".
   */
  def deleteExtractor(extractorName:String): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).deleteExtractor(extractorName),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "deleteExtractor", Seq(classOf[String]), "DELETE", "", Routes.prefix + "api/extractions/$extractorName<[^/]+>/delete")
  )

  /**
   * API for temporary fix for BD-289
   */
  def getExtractorDetails(): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).getExtractorDetails(),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "getExtractorDetails", Seq(), "GET", "API for temporary fix for BD-289", Routes.prefix + "api/extractions/extractors_details")
  )

  /**
   * Compared with uploadExtract, this action takes only the extract flag, so its parameter Seq
   * holds one Boolean class instead of String and Boolean. Its path ends in "upload_url" rather
   * than "upload_file", and that literal is what separates the two POST routes.
   */
  def uploadByURL(extract:Boolean): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).uploadByURL(extract),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "uploadByURL", Seq(classOf[Boolean]), "POST", "", Routes.prefix + "api/extractions/upload_url")
  )

  /**
   * This differs from checkExtractorsStatus only in the trailing "statuses" literal and the action
   * called; the argument, the verb and the single UUID parameter class are the same. A request to
   * "/api/extractions/x/statuses" with a prefix of "/" reaches this action.
   */
  def checkExtractionsStatuses(id:models.UUID): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).checkExtractionsStatuses(id),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "checkExtractionsStatuses", Seq(classOf[models.UUID]), "GET", "", Routes.prefix + "api/extractions/$id<[^/]+>/statuses")
  )

  /**
   * categories is not part of the path, so an empty list and a missing value both give the same
   * matched URL.
   */
  def getExtractorNames(categories:List[String]): HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Extractions]).getExtractorNames(categories),
    HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Extractions", "getExtractorNames", Seq(classOf[List[String]]), "GET", "", Routes.prefix + "api/extractions/extractors_names")
  )

}
