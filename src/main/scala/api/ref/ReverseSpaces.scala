/*
 * Builds handler references for the api.Spaces controller actions, one method per route. Each
 * method pairs a call to the action with a HandlerDef that records the class loader, the router
 * name "unnamed", the controller and method names, the parameter types, the HTTP verb, the route
 * comment and the path pattern. Every method finds the controller in the same way and shares no
 * state with the others, so they can be called in any order. Each path is the imported router
 * prefix, renamed _prefix, joined to a relative pattern; a prefix of "/" turns "api/spaces" into
 * "/api/spaces".
 */
import unnamed.Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

// Handler references to the api.Spaces actions, one per route
class ReverseSpaces {
  

/**
 * Reference for POST on the add-dataset route; both ids come from path segments rather than a
 * request body.
 */
def addDatasetToSpace(spaceId:models.UUID, datasetId:models.UUID): play.api.mvc.HandlerRef[_] = {
   // The controller comes from the running application's global settings, or from
   // play.api.DefaultGlobal when no application is started, so a reference can be built outside a
   // running app. Each $name<[^/]+> segment matches one or more characters other than a slash;
   // "api/spaces/abc/addDatasetToSpace/def" binds spaceId to abc and datasetId to def. The Seq of
   // classes must list the action's parameter types in the same order as the call's arguments.
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).addDatasetToSpace(spaceId, datasetId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "addDatasetToSpace", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/spaces/$spaceId<[^/]+>/addDatasetToSpace/$datasetId<[^/]+>""")
   )
}
                                                

/**
 * Shares the pattern api/spaces/$id with get, so only the DELETE verb tells the two routes apart.
 */
def removeSpace(id:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).removeSpace(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "removeSpace", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/spaces/$id<[^/]+>""")
   )
}
                                                

/**
 * Reference for POST on the remove-dataset route, with the same two-segment shape as
 * addDatasetToSpace.
 */
def removeDataset(spaceId:models.UUID, datasetId:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).removeDataset(spaceId, datasetId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "removeDataset", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/spaces/$spaceId<[^/]+>/removeDataset/$datasetId<[^/]+>""")
   )
}
                                                

/**
 * Only spaceId and collectionId appear in the path, so removeDatasets has to be supplied from
 * outside it. Its type is recorded as classOf[Boolean], which must match the action's third
 * parameter.
 */
def removeCollection(spaceId:models.UUID, collectionId:models.UUID, removeDatasets:Boolean): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).removeCollection(spaceId, collectionId, removeDatasets), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "removeCollection", Seq(classOf[models.UUID], classOf[models.UUID], classOf[Boolean]), "POST", """""", _prefix + """api/spaces/$spaceId<[^/]+>/removeCollection/$collectionId<[^/]+>""")
   )
}
                                                

/**
 * Takes no arguments, so the HandlerDef gets an empty type list. Its path is the same as list's,
 * and the POST verb keeps the two apart.
 */
def createSpace(): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).createSpace(), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "createSpace", Seq(), "POST", """""", _prefix + """api/spaces""")
   )
}
                                                

/**
 * Reference for POST on api/spaces/$id/updateUsers, where the one path segment supplies id.
 */
def updateUsers(id:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).updateUsers(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "updateUsers", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/updateUsers""")
   )
}
                                                

/**
 * The user string is not part of the path pattern, which binds only id.
 */
def rejectRequest(id:models.UUID, user:String): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).rejectRequest(id, user), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "rejectRequest", Seq(classOf[models.UUID], classOf[String]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/rejectRequest""")
   )
}
                                                

/**
 * The parameter shares the method's name, removeUser; the path binds only id.
 */
def removeUser(id:models.UUID, removeUser:String): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).removeUser(id, removeUser), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "removeUser", Seq(classOf[models.UUID], classOf[String]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/removeUser""")
   )
}
                                                

/**
 * Reference for POST on the add-collection route, mirroring addDatasetToSpace with a collectionId
 * segment.
 */
def addCollectionToSpace(spaceId:models.UUID, collectionId:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).addCollectionToSpace(spaceId, collectionId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "addCollectionToSpace", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", _prefix + """api/spaces/$spaceId<[^/]+>/addCollectionToSpace/$collectionId<[^/]+>""")
   )
}
                                                

/**
 * Reference for GET on a single space; a path such as api/spaces/abc binds id to abc.
 */
def get(id:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).get(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "get", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/spaces/$id<[^/]+>""")
   )
}
                                                

/**
 * The path api/spaces/canEdit has no segments, so title, date and limit all arrive outside it.
 * Option[String] is recorded as classOf[Option[String]], whose runtime class is Option.
 */
def listCanEdit(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).listCanEdit(title, date, limit), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", _prefix + """api/spaces/canEdit""")
   )
}
                                                

/**
 * Only id is bound from the path; user and role are not in the pattern.
 */
def acceptRequest(id:models.UUID, user:String, role:String): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).acceptRequest(id, user, role), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "acceptRequest", Seq(classOf[models.UUID], classOf[String], classOf[String]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/acceptRequest""")
   )
}
                                                

/**
 * Reference for POST on api/spaces/$id/update.
 */
def updateSpace(id:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).updateSpace(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "updateSpace", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/update""")
   )
}
                                                

/**
 * limit is typed as Integer, not Int as in list, and the recorded classOf[Integer] must stay
 * consistent with that.
 */
def listDatasets(id:models.UUID, limit:Integer): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).listDatasets(id, limit), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "listDatasets", Seq(classOf[models.UUID], classOf[Integer]), "GET", """""", _prefix + """api/spaces/$id<[^/]+>/datasets""")
   )
}
                                                

/**
 * This is the only route here that uses PUT.
 */
def verifySpace(id:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).verifySpace(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "verifySpace", Seq(classOf[models.UUID]), "PUT", """""", _prefix + """api/spaces/$id<[^/]+>/verify""")
   )
}
                                                

/**
 * Unlike the other methods, the HandlerDef comment field here carries a section banner instead of
 * an empty string. Its path matches createSpace's, and the GET verb is what separates the two.
 */
def list(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).list(title, date, limit), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 SPACES ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/spaces""")
   )
}
                                                

/**
 * Reference for POST on api/spaces/$id/unfollow, the counterpart of follow.
 */
def unfollow(id:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).unfollow(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "unfollow", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/unfollow""")
   )
}
                                                

/**
 * Reference for POST on api/spaces/$id/follow, the counterpart of unfollow.
 */
def follow(id:models.UUID): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).follow(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "follow", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/follow""")
   )
}
                                                

/**
 * Like listDatasets, it takes limit as Integer and records it as classOf[Integer].
 */
def listCollections(id:models.UUID, limit:Integer): play.api.mvc.HandlerRef[_] = {
   new play.api.mvc.HandlerRef(
     play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).listCollections(id, limit), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Spaces", "listCollections", Seq(classOf[models.UUID], classOf[Integer]), "GET", """""", _prefix + """api/spaces/$id<[^/]+>/collections""")
   )
}
                                                

}

}
