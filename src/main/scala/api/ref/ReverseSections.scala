/*
 * Builds, for each action of the api.Sections controller, a HandlerRef that pairs the action with
 * a HandlerDef. The action is called on the controller instance that the current global object
 * supplies. The HandlerDef records the router name, the controller and method names, the parameter
 * types, the HTTP verb, a comment text and the URL pattern. Every pattern begins with the router
 * prefix imported as _prefix, so changing that prefix moves all these paths together. The methods
 * keep no state, and each call looks up the controller again, using DefaultGlobal when no
 * application is running.
 */
import play.api.{ Play, DefaultGlobal }
import play.core.Router.HandlerDef

import models.UUID

import unnamed.Routes.{ prefix => _prefix }

package api.ref {

  // Handler references to the api.Sections controller actions
  class ReverseSections {

    /**
     * The two UUID arguments fill the two dynamic segments in order. Each <[^/]+> matches one
     * non-empty segment without slashes, so api/sections/a1/thumbnails/b2 gives id a1 and
     * thumbnail_id b2. The Seq of parameter classes must list the action's argument types in the
     * same order.
     */
    def attachThumbnail(id:UUID, thumbnail_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).attachThumbnail(id,thumbnail_id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "attachThumbnail", Seq(classOf[UUID],classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
    ) 
  
    /**
     * Uses the same pattern as get; only the DELETE verb in the HandlerDef tells the two apart.
     */
    def delete(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).delete(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "delete", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/sections/$id<[^/]+>""")
    ) 
  
    /**
     * The comment field carries the text " Deprecated for delete" as metadata only; it changes
     * neither the verb nor the path.
     */
    def removeTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).removeTags(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "removeTags", Seq(classOf[UUID]), "POST", """ Deprecated for delete""", _prefix + """api/sections/$id<[^/]+>/tags/remove""")
    ) 
  
    /**
     * The last segment is the fixed word remove_all, not remove as in removeTags, so the two paths
     * never match each other.
     */
    def removeAllTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).removeAllTags(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "removeAllTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/tags/remove_all""")
    ) 
  
    /**
     * A GET on the bare section path; it shares this pattern with delete.
     */
    def get(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).get(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "get", Seq(classOf[UUID]), "GET", """""", _prefix + """api/sections/$id<[^/]+>""")
    ) 
  
    /**
     * Shares the .../tags path with getTags and differs only in using POST.
     */
    def addTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).addTags(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "addTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/tags""")
    ) 
  
    /**
     * Takes no arguments, so the parameter type list is empty and the path has no dynamic segment.
     * The multi-line banner in the comment field is carried as metadata only.
     */
    def add(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).add(), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "add", Seq(), "POST", """ ----------------------------------------------------------------------
 SECTIONS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/sections""")
    ) 
  
    /**
     * A GET on .../tags; addTags uses the same path with POST.
     */
    def getTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).getTags(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "getTags", Seq(classOf[UUID]), "GET", """""", _prefix + """api/sections/$id<[^/]+>/tags""")
    ) 
  
    /**
     * A POST to .../description under the given section id.
     */
    def description(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).description(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "description", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/description""")
    ) 
  
    /**
     * The path segment is plural (comments) while the method name is singular.
     */
    def comment(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Sections]).comment(id), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Sections", "comment", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/comments""")
    ) 
  
  }

}
