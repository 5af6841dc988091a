/*
 * Maps each request to its controller action by matching method and path with the p interpolator,
 * then binding query values with defaults. Cases are tried in order and the first full match wins,
 * so a literal path such as api/spaces/canEdit must come before api/spaces/$id, which would
 * otherwise take canEdit as an id. Groups are reached through the controller instance; the other
 * controllers are reached through ref objects whose HandlerRef results handlerOf turns into
 * handlers.
 */
package unnamed

import java.util.regex.Pattern
import models.UUID
import play.api.{DefaultGlobal, Play}
import play.api.mvc.{Handler, HandlerRef, QueryStringBindable, RequestHeader}
import play.core.Router.RouteParams
import play.utils.UriEncoding
import scala.language.implicitConversions

/** The application's router: each route hands a request on to its action or to its handler ref. */
object Routes extends play.core.Router.Routes {
  private var _prefix = "/"
  def prefix = _prefix
  def setPrefix(prefix: String) = _prefix = prefix
  /**
   * An empty string when the prefix already ends in a slash, so prefix / gives /api/... and prefix
   * /app gives /app/api/...
   */
  def defaultPrefix = if (prefix.endsWith("/")) "" else "/"
  def documentation = Nil

  /** p"VERB path" matches a request by its verb and its path below the prefix; each $name takes one non-empty segment. */
  private implicit class RoutePattern(context: StringContext) {
    object p {
      def unapplySeq(request: RequestHeader): Option[Seq[String]] = {
        // The prefix goes in front of the text that follows the verb in the first literal part, so
        // p"GET api/spaces/$id" gives the parts /api/spaces/ and an empty tail.
        val parts = (prefix + defaultPrefix + context.parts.head.dropWhile(_ != ' ').tail) +: context.parts.tail
        // The literals are quoted and joined by ([^/]+), so each placeholder takes one non-empty
        // segment without a slash; the example becomes GET, a space, the quoted /api/spaces/,
        // ([^/]+) and the quoted empty tail.
        val pattern = context.parts.head.takeWhile(_ != ' ') + " " + parts.map(Pattern.quote).mkString("([^/]+)")
        // The regex must match the whole "METHOD path" text, so GET /api/spaces does not match the
        // $id pattern and a POST never matches a GET case; captured segments are percent-decoded
        // as UTF-8, so %20 becomes a space.
        pattern.r.unapplySeq(request.method + " " + request.path).map(_.map(UriEncoding.decodePathSegment(_, "utf-8")))
      }
    }
  }

  private implicit def handlerOf(ref: HandlerRef[_]): Handler = ref.handler

  /**
   * Binds one query value and falls back to the default when the key is absent; Option and List
   * types bind an absent key to None or an empty list.
   */
  private def query[T: QueryStringBindable](request: RequestHeader, key: String, default: Option[T] = None) =
    RouteParams(Map(), request.queryString).fromQuery[T](key, default)

  private def listing(request: RequestHeader)(list: (Option[String], Option[String], Int) => Handler) =
    // The title and date filters are optional, and limit defaults to 12.
    call(query[Option[String]](request, "title"), query[Option[String]](request, "date"), query(request, "limit", Some(12)))(list)

  /**
   * A def, so on each routed request the controller instance is fetched from the running
   * application's global, or from the default global when no application is started.
   */
  private def groups = Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Groups])
  private val proxy = new api.ref.ReverseProxy
  private val folders = new api.ref.ReverseFolders
  private val spaces = new api.ref.ReverseSpaces
  private val extractions = new api.ref.ReverseExtractions
  private val sections = new api.ref.ReverseSections

  def routes: PartialFunction[RequestHeader, Handler] = {
    // Path segments are wrapped in UUID without checks, so any text reaches the controller, which
    // answers 404 for an unknown id.
    case p"POST api/groups/$groupId/addToSpace/$spaceId" => groups.addGroupToSpace(UUID(groupId), UUID(spaceId))
    // The path names the group first, but addUser takes the user id first.
    case p"POST api/groups/$groupId/addUser/$userId" => groups.addUser(UUID(userId), UUID(groupId))
    case p"GET api/groups/list" => groups.listEveryGroup()
    case p"POST api/groups/create" => groups.createGroup()
    case p"POST api/groups/$groupId/removeUser/$userId" => groups.removeUser(UUID(userId), UUID(groupId))
    case p"POST api/groups/$groupId/removeFromSpace/$spaceId" => groups.removeGroupFromSpace(UUID(groupId), UUID(spaceId))

    // pathSuffix defaults to empty, so the configured base is called as it is.
    case r @ p"GET api/proxy/$endpoint_key" => call(query(r, "pathSuffix", Some("")))(proxy.get(endpoint_key, _))
    case r @ p"POST api/proxy/$endpoint_key" => call(query(r, "pathSuffix", Some("")))(proxy.post(endpoint_key, _))
    case r @ p"PUT api/proxy/$endpoint_key" => call(query(r, "pathSuffix", Some("")))(proxy.put(endpoint_key, _))
    case r @ p"DELETE api/proxy/$endpoint_key" => call(query(r, "pathSuffix", Some("")))(proxy.delete(endpoint_key, _))

    case p"DELETE api/datasets/$parentDatasetId/deleteFolder/$folderId" => folders.deleteFolder(UUID(parentDatasetId), UUID(folderId))
    case p"GET api/datasets/$datasetId/folders" => folders.getAllFoldersByDatasetId(UUID(datasetId))
    case p"PUT api/datasets/$parentDatasetId/updateName/$folderId" => folders.updateFolderName(UUID(parentDatasetId), UUID(folderId))
    case p"POST api/datasets/$parentDatasetId/newFolder" => folders.createFolder(UUID(parentDatasetId))
    case p"POST api/datasets/$datasetId/moveToDataset/$fromFolder/$fileId" => folders.moveFileToDataset(UUID(datasetId), UUID(fromFolder), UUID(fileId))
    case p"POST api/datasets/$datasetId/moveFile/$toFolder/$fileId" => folders.moveFileBetweenFolders(UUID(datasetId), UUID(toFolder), UUID(fileId))

    // The spaces listing routes fill title, date and limit from the query string through listing.
    case r @ p"GET api/spaces" => listing(r)(spaces.list(_, _, _))
    case p"POST api/spaces" => spaces.createSpace()
    case r @ p"GET api/spaces/canEdit" => listing(r)(spaces.listCanEdit(_, _, _))
    case p"GET api/spaces/$id" => spaces.get(UUID(id))
    case p"DELETE api/spaces/$id" => spaces.removeSpace(UUID(id))
    case p"POST api/spaces/$id/update" => spaces.updateSpace(UUID(id))
    case p"PUT api/spaces/$id/verify" => spaces.verifySpace(UUID(id))
    case p"POST api/spaces/$spaceId/addDatasetToSpace/$datasetId" => spaces.addDatasetToSpace(UUID(spaceId), UUID(datasetId))
    case p"POST api/spaces/$spaceId/removeDataset/$datasetId" => spaces.removeDataset(UUID(spaceId), UUID(datasetId))
    case p"POST api/spaces/$spaceId/addCollectionToSpace/$collectionId" => spaces.addCollectionToSpace(UUID(spaceId), UUID(collectionId))
    case r @ p"POST api/spaces/$spaceId/removeCollection/$collectionId" =>
      // removeDatasets defaults to false, which keeps the collection's datasets in the space.
      call(query(r, "removeDatasets", Some(false)))(spaces.removeCollection(UUID(spaceId), UUID(collectionId), _))
    case r @ p"GET api/spaces/$id/datasets" => call(query[Integer](r, "limit", Some(12)))(spaces.listDatasets(UUID(id), _))
    case r @ p"GET api/spaces/$id/collections" => call(query[Integer](r, "limit", Some(12)))(spaces.listCollections(UUID(id), _))
    case p"POST api/spaces/$id/updateUsers" => spaces.updateUsers(UUID(id))
    // removeUser has no default, so without it the binding fails and call does not run the action.
    case r @ p"POST api/spaces/$id/removeUser" => call(query[String](r, "removeUser"))(spaces.removeUser(UUID(id), _))
    case r @ p"POST api/spaces/$id/acceptRequest" => call(query[String](r, "user"), query[String](r, "role"))(spaces.acceptRequest(UUID(id), _, _))
    case r @ p"POST api/spaces/$id/rejectRequest" => call(query[String](r, "user"))(spaces.rejectRequest(UUID(id), _))
    case p"POST api/spaces/$id/follow" => spaces.follow(UUID(id))
    case p"POST api/spaces/$id/unfollow" => spaces.unfollow(UUID(id))

    case p"POST api/extractors" => extractions.addExtractorInfo()
    // An absent categories key binds to an empty list, which lists every extractor.
    case r @ p"GET api/extractors" => call(query[List[String]](r, "categories"))(extractions.listExtractors(_))
    case p"GET api/extractors/$name" => extractions.getExtractorInfo(name)
    case p"DELETE api/extractions/$extractorName/delete" => extractions.deleteExtractor(extractorName)
    case r @ p"GET api/extractions/extractors_names" => call(query[List[String]](r, "categories"))(extractions.getExtractorNames(_))
    case p"GET api/extractions/supported_input_types" => extractions.getExtractorInputTypes()
    case p"GET api/extractions/servers_ips" => extractions.getExtractorServersIP()
    case p"GET api/extractions/extractors_details" => extractions.getExtractorDetails()
    // showPreviews defaults to None and extract to true, so plain uploads are sent to matching
    // extractors.
    case r @ p"POST api/extractions/upload_file" => call(query(r, "showPreviews", Some("None")), query(r, "extract", Some(true)))(extractions.uploadExtract(_, _))
    case r @ p"POST api/extractions/upload_url" => call(query(r, "extract", Some(true)))(extractions.uploadByURL(_))
    case p"POST api/extractions/multiple_uploadby_url" => extractions.multipleUploadByURL()
    case p"GET api/extractions/$id/metadata" => extractions.fetch(UUID(id))
    case p"GET api/extractions/$id/status" => extractions.checkExtractorsStatus(UUID(id))
    case p"GET api/extractions/$id/statuses" => extractions.checkExtractionsStatuses(UUID(id))
    case p"POST api/files/$file_id/extractions" => extractions.submitFileToExtractor(UUID(file_id))
    case p"DELETE api/files/$file_id/extractions/$msg_id" => extractions.cancelFileExtractionSubmission(UUID(file_id), UUID(msg_id))
    case p"POST api/datasets/$ds_id/extractions" => extractions.submitDatasetToExtractor(UUID(ds_id))
    case p"DELETE api/datasets/$ds_id/extractions/$msg_id" => extractions.cancelDatasetExtractionSubmission(UUID(ds_id), UUID(msg_id))
    // The dataset id stays a plain string here; fileids can be repeated in the query to give
    // several ids.
    case r @ p"POST api/datasets/$id/filesetUploadEvent" => call(query[List[String]](r, "fileids"))(extractions.addNewFilesetEvent(id, _))
    case p"GET api/extractions/requests" => extractions.getDTSRequests()

    case p"POST api/sections" => sections.add()
    case p"GET api/sections/$id" => sections.get(UUID(id))
    case p"DELETE api/sections/$id" => sections.delete(UUID(id))
    case p"GET api/sections/$id/tags" => sections.getTags(UUID(id))
    case p"POST api/sections/$id/tags" => sections.addTags(UUID(id))
    case p"POST api/sections/$id/tags/remove" => sections.removeTags(UUID(id))
    case p"POST api/sections/$id/tags/remove_all" => sections.removeAllTags(UUID(id))
    case p"POST api/sections/$id/description" => sections.description(UUID(id))
    case p"POST api/sections/$id/comments" => sections.comment(UUID(id))
    // The thumbnail id is stored on the section without being looked up.
    case p"POST api/sections/$id/thumbnails/$thumbnail_id" => sections.attachThumbnail(UUID(id), UUID(thumbnail_id))
  }
}
