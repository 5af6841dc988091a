/*
 * Creates and lists groups and edits their member and space lists; each edit goes through change,
 * so an unknown group answers 404.
 */
package api

import models._
import play.api.libs.json.Json
import play.api.mvc.Action
import services.Store

class Groups extends ApiController {
  def createGroup() = SignedIn { user => implicit request =>
    field[String]("name") { name =>
      // The signed-in user is both creator and first member; the description defaults to empty.
      created(Store.put(Group(UUID.generate(), name, (body \ "description").asOpt[String].getOrElse(""), user, List(user), Nil)).id)
    }
  }

  def listEveryGroup() = Action(Ok(Json.toJson(Store.all[Group])))

  def addUser(userId: UUID, groupId: UUID) = Action(change[Group](groupId)(g => g.copy(members = (g.members :+ userId.value).distinct)))

  def removeUser(userId: UUID, groupId: UUID) = Action(change[Group](groupId)(g => g.copy(members = g.members.filterNot(_ == userId.value))))

  /**
   * The space must exist before the group is changed, and distinct keeps a repeated add from
   * listing the space twice.
   */
  def addGroupToSpace(groupId: UUID, spaceId: UUID) = Action(found[Space](spaceId)(_ => change[Group](groupId)(g => g.copy(spaces = (g.spaces :+ spaceId).distinct))))

  def removeGroupFromSpace(groupId: UUID, spaceId: UUID) = Action(found[Space](spaceId)(_ => change[Group](groupId)(g => g.copy(spaces = g.spaces.filterNot(_ == spaceId)))))
}
