/*
 * Builds JavascriptReverseRoute values, each pairing a route name with JavaScript source for a
 * browser function. That function returns the result of calling _wA with an object holding the
 * HTTP method and URL. The source text is assembled in Scala when each def is evaluated. The route
 * prefixes are spliced in as a quoted JavaScript string literal. Each UUID argument is passed at
 * run time to the javascriptUnbind function source taken from PathBindable[UUID].
 */
import play.core.Router.JavascriptReverseRoute
import play.api.mvc.PathBindable
import unnamed.Routes
import models.UUID
import unnamed.Binders._

package api.javascript {

  class ReverseGroups {

    /**
     * The quadruple quote ends the raw string just after an opening JavaScript quote. So
     * Routes.prefix + defaultPrefix becomes literal text, for example url:"/" + "api/groups/" when
     * both together give "/". The unbind function source is wrapped in parentheses so that it can
     * be invoked in place with the parameter name and value.
     */
    def addGroupToSpace : play.core.Router.JavascriptReverseRoute = JavascriptReverseRoute(
      "api.Groups.addGroupToSpace",
      """
      function(groupId,spaceId) {
      return _wA({method:"POST", url:"""" + Routes.prefix + (Routes.defaultPrefix) + """" + "api/groups/" + (""" + implicitly[PathBindable[UUID]].javascriptUnbind + """)("groupId", groupId) + "/addToSpace/" + (""" + implicitly[PathBindable[UUID]].javascriptUnbind + """)("spaceId", spaceId)})
      }
   """
    )
  
    /**
     * The JavaScript parameters are (userId, groupId), matching the Scala reverse router's order,
     * while the URL places groupId first.
     */
    def addUser : play.core.Router.JavascriptReverseRoute = JavascriptReverseRoute(
      "api.Groups.addUser",
      """
      function(userId,groupId) {
      return _wA({method:"POST", url:"""" + Routes.prefix + (Routes.defaultPrefix) + """" + "api/groups/" + (""" + implicitly[PathBindable[UUID]].javascriptUnbind + """)("groupId", groupId) + "/addUser/" + (""" + implicitly[PathBindable[UUID]].javascriptUnbind + """)("userId", userId)})
      }
   """
    )
  
    /**
     * There is no javascriptUnbind call because the route takes no parameters.
     */
    def listEveryGroup : play.core.Router.JavascriptReverseRoute = JavascriptReverseRoute(
      "api.Groups.listEveryGroup",
      """
      function() {
      return _wA({method:"GET", url:"""" + Routes.prefix + (Routes.defaultPrefix) + """" + "api/groups/list"})
      }
   """
    )
  
    def createGroup : play.core.Router.JavascriptReverseRoute = JavascriptReverseRoute(
      "api.Groups.createGroup",
      """
      function() {
      return _wA({method:"POST", url:"""" + Routes.prefix + (Routes.defaultPrefix) + """" + "api/groups/create"})
      }
   """
    )
  
    def removeUser : play.core.Router.JavascriptReverseRoute = JavascriptReverseRoute(
      "api.Groups.removeUser",
      """
      function(userId,groupId) {
      return _wA({method:"POST", url:"""" + Routes.prefix + (Routes.defaultPrefix) + """" + "api/groups/" + (""" + implicitly[PathBindable[UUID]].javascriptUnbind + """)("groupId", groupId) + "/removeUser/" + (""" + implicitly[PathBindable[UUID]].javascriptUnbind + """)("userId", userId)})
      }
   """
    )
  
    def removeGroupFromSpace : play.core.Router.JavascriptReverseRoute = JavascriptReverseRoute(
      "api.Groups.removeGroupFromSpace",
      """
      function(groupId,spaceId) {
      return _wA({method:"POST", url:"""" + Routes.prefix + (Routes.defaultPrefix) + """" + "api/groups/" + (""" + implicitly[PathBindable[UUID]].javascriptUnbind + """)("groupId", groupId) + "/removeFromSpace/" + (""" + implicitly[PathBindable[UUID]].javascriptUnbind + """)("spaceId", spaceId)})
      }
   """
    )
  
  }

}
