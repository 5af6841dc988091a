// Stand-in for the sign-in service, which is not part of this program: the signed-in user is the
// user name of the request's HTTP Basic Authorization header. No password is checked.
package services

import java.util.Base64
import play.api.mvc.RequestHeader

object SignIn {
  def user(request: RequestHeader): Option[String] = request.headers.get("Authorization").filter(_.startsWith("Basic "))
    .map(header => new String(Base64.getDecoder.decode(header.drop(6).trim), "UTF-8").takeWhile(_ != ':')).filter(_.nonEmpty)
}
