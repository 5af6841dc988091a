/*
 * Checks that the proxy forwards each verb to the endpoint configured under api.proxy.endpoints,
 * appending the decoded pathSuffix to the endpoint path and passing back the status and content
 * type.
 */
package api

import org.junit.Assert._
import org.junit.Test
import play.api.test.FakeRequest
import play.api.test.Helpers._

class ProxyTest extends Requests {
  @Test def forwardsEachVerb(): Unit = serving { exchange =>
    (202, Seq(exchange.getRequestMethod, exchange.getRequestURI, exchange.getRequestHeaders.getFirst(CONTENT_TYPE), new String(exchange.getRequestBody.readAllBytes)).mkString(" "))
  } { base =>
    running(app(settings = Map("api.proxy.endpoints.echo" -> s"$base/base"))) {
      // GET and DELETE forward no body or content type, which the echo prints as "null " since
      // getFirst finds no header.
      for ((verb, sent) <- Seq("GET" -> "null ", "POST" -> "text/plain; charset=utf-8 hi", "PUT" -> "text/plain; charset=utf-8 hi", "DELETE" -> "null ")) {
        val result = route(FakeRequest(verb, "/api/proxy/echo?pathSuffix=/items%3Fpage%3D2").withTextBody("hi")).get
        assertEquals((202, Some("text/plain; charset=utf-8"), s"$verb /base/items?page=2 $sent"), (status(result), header(CONTENT_TYPE, result), contentAsString(result)))
      }
      assertEquals(404, status(request("GET", "/api/proxy/none")))
    }
  }
}
