/*
 * Creates sections tied to an existing file and edits their tags, description, comments and
 * thumbnail; each edit is stored through change or put on the section record.
 */
package api

import java.time.Instant
import models._
import play.api.libs.json.Json
import play.api.mvc.Action
import services.Store

class Sections extends ApiController {
  def add() = Action { implicit request =>
    // A new section starts with an empty description and no tags, comments or thumbnail.
    field[UUID]("file_id")(fileId => found[File](fileId)(_ => created(Store.put(Section(UUID.generate(), fileId, "", Nil, Nil, None)).id)))
  }

  def get(id: UUID) = Action(found[Section](id)(section => Ok(Json.toJson(section))))

  def delete(id: UUID) = Action(remove[Section](id))

  def addTags(id: UUID) = Action { implicit request =>
    // Added tags merge without duplicates; removal drops every listed tag.
    field[List[String]]("tags")(tags => change[Section](id)(s => s.copy(tags = (s.tags ++ tags).distinct)))
  }

  def getTags(id: UUID) = Action(found[Section](id)(s => Ok(Json.obj("id" -> s.id, "tags" -> s.tags))))

  def removeTags(id: UUID) = Action { implicit request =>
    field[List[String]]("tags")(tags => change[Section](id)(s => s.copy(tags = s.tags.filterNot(tags.contains))))
  }

  def removeAllTags(id: UUID) = Action(change[Section](id)(_.copy(tags = Nil)))

  def description(id: UUID) = Action { implicit request =>
    field[String]("description")(description => change[Section](id)(_.copy(description = description)))
  }

  def comment(id: UUID) = SignedIn { user => implicit request =>
    field[String]("text")(text => found[Section](id) { section =>
      val comment = Comment(UUID.generate(), user, text, Instant.now.toString)
      Store.put(section.copy(comments = section.comments :+ comment))
      // Answers with the new comment's id, not the section's.
      created(comment.id)
    })
  }

  def attachThumbnail(id: UUID, thumbnail_id: UUID) = Action(change[Section](id)(_.copy(thumbnail_id = Some(thumbnail_id))))
}
