/*
 * Builds Play Call values, each an HTTP method plus a URL, for the group API routes. Every URL
 * starts with Routes.prefix followed by Routes.defaultPrefix, then a fixed path. Each UUID
 * argument becomes a path segment through the implicit PathBindable[UUID] imported from Binders.
 * The class holds no state, so its methods can be called in any order.
 */
import play.api.mvc.{ PathBindable, Call }
import unnamed.Routes
import models.UUID
import unnamed.Binders._

package api {
  class ReverseGroups {

    def addGroupToSpace(groupId: UUID, spaceId: UUID): Call = {
      
      (Call("POST", Routes.prefix + Routes.defaultPrefix + "api/groups/" + implicitly[PathBindable[UUID]].unbind("groupId", groupId) + "/addToSpace/" + implicitly[PathBindable[UUID]].unbind("spaceId", spaceId)))
    
    }
  
    /**
     * The userId argument comes first, but groupId is the earlier URL segment: it builds
     * api/groups/<group>/addUser/<user>.
     */
    def addUser(userId:UUID, groupId:UUID): Call = {
      
      (Call("POST", Routes.prefix + Routes.defaultPrefix + "api/groups/" + implicitly[PathBindable[UUID]].unbind("groupId", groupId) + "/addUser/" + implicitly[PathBindable[UUID]].unbind("userId", userId)))
    
    }
  
    /**
     * Neither route here has path arguments, so nothing is unbound and the URL is fixed.
     */
    def listEveryGroup(): Call = {
      
      (Call("GET", Routes.prefix + Routes.defaultPrefix + "api/groups/list"))
    
    }
  
    def createGroup(): Call = {
      
      (Call("POST", Routes.prefix + Routes.defaultPrefix + "api/groups/create"))
    
    }
  
    /**
     * The arguments are swapped relative to the URL here too, as in addUser.
     */
    def removeUser(userId:UUID, groupId:UUID): Call = {
      
      (Call("POST", Routes.prefix + Routes.defaultPrefix + "api/groups/" + implicitly[PathBindable[UUID]].unbind("groupId", groupId) + "/removeUser/" + implicitly[PathBindable[UUID]].unbind("userId", userId)))
    
    }
  
    def removeGroupFromSpace(groupId:UUID, spaceId:UUID): Call = {
      
      (Call("POST", Routes.prefix + Routes.defaultPrefix + "api/groups/" + implicitly[PathBindable[UUID]].unbind("groupId", groupId) + "/removeFromSpace/" + implicitly[PathBindable[UUID]].unbind("spaceId", spaceId)))
    
    }
  
  }

}
