/*
 * Defines the stored record types. Each type with a Kind companion gives Store its list name in
 * the data file, the key that tells its records apart, and its JSON format; put replaces the
 * record whose key equals the new one's and appends otherwise.
 */
package models

import play.api.libs.json.{JsObject, JsValue, Json}
import services.Kind

case class Group(id: UUID, name: String, description: String, creator: String, members: List[String], spaces: List[UUID])
object Group { implicit val kind: Kind[Group] = new Kind[Group]("groups", _.id)(Json.format[Group]) }

/**
 * users maps a user id to a role such as Admin or Editor; requests lists the users waiting to
 * join.
 */
case class Space(id: UUID, name: String, description: String, creator: String, created: String, verified: Boolean,
  users: Map[String, String], requests: List[String], followers: List[String], datasets: List[UUID], collections: List[UUID])
object Space { implicit val kind: Kind[Space] = new Kind[Space]("spaces", _.id)(Json.format[Space]) }

case class Dataset(id: UUID, name: String, files: List[UUID])
object Dataset { implicit val kind: Kind[Dataset] = new Kind[Dataset]("datasets", _.id)(Json.format[Dataset]) }

case class Collection(id: UUID, name: String, datasets: List[UUID])
object Collection { implicit val kind: Kind[Collection] = new Kind[Collection]("collections", _.id)(Json.format[Collection]) }

case class Folder(id: UUID, name: String, parentDatasetId: UUID, files: List[UUID])
object Folder { implicit val kind: Kind[Folder] = new Kind[Folder]("folders", _.id)(Json.format[Folder]) }

case class File(id: UUID, filename: String, contentType: String, length: Long, uploadDate: String, showPreviews: String)
object File { implicit val kind: Kind[File] = new Kind[File]("files", _.id)(Json.format[File]) }

/**
 * Comment has a plain format and no Kind, so comments are stored only inside their Section.
 */
case class Comment(id: UUID, author: String, text: String, posted: String)
object Comment { implicit val format = Json.format[Comment] }

case class Section(id: UUID, file_id: UUID, description: String, tags: List[String], comments: List[Comment], thumbnail_id: Option[UUID])
object Section { implicit val kind: Kind[Section] = new Kind[Section]("sections", _.id)(Json.format[Section]) }

/**
 * Keyed by name, so registering the same name again replaces the earlier record.
 */
case class Extractor(name: String, info: JsObject, servers: List[String])
object Extractor { implicit val kind: Kind[Extractor] = new Kind[Extractor]("extractors", _.name)(Json.format[Extractor]) }

/**
 * The handlers set status to SUBMITTED or CANCELLED; time is an ISO instant string.
 */
case class ExtractionRequest(id: UUID, target: UUID, extractor: String, parameters: JsValue, requester: String, time: String, status: String)
object ExtractionRequest { implicit val kind: Kind[ExtractionRequest] = new Kind[ExtractionRequest]("extractionRequests", _.id)(Json.format[ExtractionRequest]) }
