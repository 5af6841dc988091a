/*
 * Builds HandlerRef values for the proxy controller's four HTTP verbs. Each one pairs a call to
 * the matching api.Proxy method with a HandlerDef describing that route. The controller instance
 * comes from the running application's global object. When no application is running, it comes
 * from DefaultGlobal instead. The four methods differ only in method name and verb.
 */
import play.core.Router.HandlerDef

import unnamed.Routes

package api.ref {
  class ReverseProxy {

    /**
     * The HandlerDef records the class loader, router package, controller class, method name, two
     * String parameter types, the verb, an empty comment and the path pattern. In that pattern,
     * endpoint_key<[^/]+> matches one non-empty segment with no slash.
     */
    def delete(endpoint_key:String, pathSuffix:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Proxy]).delete(endpoint_key, pathSuffix), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Proxy", "delete", Seq(classOf[String], classOf[String]), "DELETE", """""", Routes.prefix + """api/proxy/$endpoint_key<[^/]+>"""))
                        
  
    /**
     * This has the same structure as delete, with "post" and "POST" in the HandlerDef.
     */
    def post(endpoint_key:String, pathSuffix:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Proxy]).post(endpoint_key, pathSuffix), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Proxy", "post", Seq(classOf[String], classOf[String]), "POST", """""", Routes.prefix + """api/proxy/$endpoint_key<[^/]+>"""))
                        
  
    def get(endpoint_key:String, pathSuffix:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Proxy]).get(endpoint_key, pathSuffix), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Proxy", "get", Seq(classOf[String], classOf[String]), "GET", """""", Routes.prefix + """api/proxy/$endpoint_key<[^/]+>"""))
                        
  
    def put(endpoint_key:String, pathSuffix:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Proxy]).put(endpoint_key, pathSuffix), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Proxy", "put", Seq(classOf[String], classOf[String]), "PUT", """""", Routes.prefix + """api/proxy/$endpoint_key<[^/]+>"""))
                        
  
  }

}
