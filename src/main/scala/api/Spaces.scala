/*
 * Serves spaces: creation, filtered listing, membership roles, join requests, followers, and the
 * dataset and collection ids a space holds. Roles live in the users map from user id to role text,
 * and the creator starts as Admin. Most edits go through change, so an unknown space answers 404
 * and the whole record is rewritten.
 */
package api

import java.time.Instant
import java.time.temporal.ChronoUnit.SECONDS
import models._
import play.api.libs.json.Json
import play.api.mvc.Action
import services.Store

class Spaces extends ApiController {
  def createSpace() = SignedIn { user => implicit request =>
    field[String]("name") { name =>
      val description = (body \ "description").asOpt[String].getOrElse("")
      // The creation time is cut to whole seconds, so every space's created text has the same
      // format and text order matches time order.
      created(Store.put(Space(UUID.generate(), name, description, user, Instant.now.truncatedTo(SECONDS).toString, false, Map(user -> "Admin"), Nil, Nil, Nil, Nil)).id)
    }
  }

  def get(id: UUID) = Action(found[Space](id)(space => Ok(Json.toJson(space))))

  def updateSpace(id: UUID) = Action { implicit request =>
    // A field missing from the body keeps its current value, so an empty body changes nothing.
    change[Space](id)(s => s.copy(name = (body \ "name").asOpt[String].getOrElse(s.name), description = (body \ "description").asOpt[String].getOrElse(s.description)))
  }

  def removeSpace(id: UUID) = Action(remove[Space](id))

  private def listing(spaces: List[Space], title: Option[String], date: Option[String], limit: Int) = Ok(Json.toJson(spaces.sortBy(_.created).reverse
    .filter(s => title.forall(t => s.name.toLowerCase.contains(t.toLowerCase)) && date.forall(s.created < _)).take(limit)))

  def list(title: Option[String], date: Option[String], limit: Int) = Action(listing(Store.all[Space], title, date, limit))

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = SignedIn { user => _ =>
    // Keeps only the spaces where the user holds Admin or Editor.
    listing(Store.all[Space].filter(_.users.get(user).exists(Set("Admin", "Editor"))), title, date, limit)
  }

  def addDatasetToSpace(spaceId: UUID, datasetId: UUID) =
    Action(found[Dataset](datasetId)(_ => change[Space](spaceId)(s => s.copy(datasets = (s.datasets :+ datasetId).distinct))))

  def removeDataset(spaceId: UUID, datasetId: UUID) =
    Action(found[Dataset](datasetId)(_ => change[Space](spaceId)(s => s.copy(datasets = s.datasets.filterNot(_ == datasetId)))))

  def addCollectionToSpace(spaceId: UUID, collectionId: UUID) =
    Action(found[Collection](collectionId)(_ => change[Space](spaceId)(s => s.copy(collections = (s.collections :+ collectionId).distinct))))

  def removeCollection(spaceId: UUID, collectionId: UUID, removeDatasets: Boolean) = Action(found[Collection](collectionId) { collection =>
    // With removeDatasets the space also loses every dataset the collection lists, including ones
    // that were added to the space on their own.
    change[Space](spaceId)(s => s.copy(collections = s.collections.filterNot(_ == collectionId),
      datasets = if (removeDatasets) s.datasets.filterNot(collection.datasets.contains) else s.datasets))
  })

  /**
   * Ids with no stored dataset are skipped before the limit is applied.
   */
  def listDatasets(id: UUID, limit: Integer) = Action(found[Space](id)(s => Ok(Json.toJson(s.datasets.flatMap(Store.get[Dataset](_)).take(limit)))))

  def listCollections(id: UUID, limit: Integer) = Action(found[Space](id)(s => Ok(Json.toJson(s.collections.flatMap(Store.get[Collection](_)).take(limit)))))

  def updateUsers(id: UUID) = Action { implicit request =>
    // The body's roles are merged in, replacing the role of any user already present.
    body.asOpt[Map[String, String]].fold(error(BadRequest, "an object from user id to role is required"))(roles => change[Space](id)(s => s.copy(users = s.users ++ roles)))
  }

  def removeUser(id: UUID, removeUser: String) = Action(change[Space](id)(s => s.copy(users = s.users - removeUser)))

  /** Takes the user's pending request out of the space and changes the space with f, or answers 404. */
  private def pending(id: UUID, user: String)(f: Space => Space) = found[Space](id) {
    // The request is removed before f runs, so rejectRequest, whose f changes nothing, only clears
    // the request.
    case s if s.requests.contains(user) => Store.put(f(s.copy(requests = s.requests.filterNot(_ == user)))); success
    case _ => error(NotFound, s"no request from $user")
  }

  /**
   * Accepting gives the user the role from the query, replacing any role they already had.
   */
  def acceptRequest(id: UUID, user: String, role: String) = Action(pending(id, user)(s => s.copy(users = s.users + (user -> role))))

  def rejectRequest(id: UUID, user: String) = Action(pending(id, user)(identity))

  def follow(id: UUID) = SignedIn(user => _ => change[Space](id)(s => s.copy(followers = (s.followers :+ user).distinct)))

  def unfollow(id: UUID) = SignedIn(user => _ => change[Space](id)(s => s.copy(followers = s.followers.filterNot(_ == user))))

  def verifySpace(id: UUID) = Action(change[Space](id)(_.copy(verified = true)))
}
