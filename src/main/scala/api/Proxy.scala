/*
 * Passes GET, POST, PUT and DELETE requests on to outside endpoints named in the configuration,
 * and relays the status, body and content type of their answer.
 */
package api

import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.ws.{InMemoryBody, WS}
import play.api.mvc.Action
import scala.concurrent.Future

class Proxy extends ApiController {
  /** Forwards the request with that verb to the endpoint that `api.proxy.endpoints.<endpoint_key>` names, and answers what it answers. */
  private def forward(verb: String, endpoint_key: String, pathSuffix: String, passBody: Boolean) = Action.async(parse.raw) { request =>
    // An unknown key answers 404; the suffix is appended to the configured base as it is, so base
    // B and suffix /x give B/x.
    current.configuration.getString("api.proxy.endpoints." + endpoint_key).fold(Future.successful(error(NotFound, s"no endpoint $endpoint_key"))) { base =>
      val holder = WS.url(base + pathSuffix).withMethod(verb)
      val sent = if (!passBody) holder else holder.withHeaders(request.headers.get(CONTENT_TYPE).map(CONTENT_TYPE -> _).toSeq: _*)
        .withBody(InMemoryBody(request.body.asBytes(Int.MaxValue).get))
      sent.execute().map { response =>
        // Headers other than the content type are not relayed.
        Status(response.status)(response.underlying[com.ning.http.client.Response].getResponseBodyAsBytes)
          .withHeaders(response.header(CONTENT_TYPE).map(CONTENT_TYPE -> _).toSeq: _*)
      }
    }
  }

  def get(endpoint_key: String, pathSuffix: String) = forward("GET", endpoint_key, pathSuffix, passBody = false)

  def post(endpoint_key: String, pathSuffix: String) = forward("POST", endpoint_key, pathSuffix, passBody = true)

  def put(endpoint_key: String, pathSuffix: String) = forward("PUT", endpoint_key, pathSuffix, passBody = true)

  def delete(endpoint_key: String, pathSuffix: String) = forward("DELETE", endpoint_key, pathSuffix, passBody = false)
}
