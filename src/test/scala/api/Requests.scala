package api

import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.Base64
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._

/** Requests through the router of a FakeApplication that has a data file of its own. */
trait Requests {
  def app(data: JsObject = Json.obj(), settings: Map[String, String] = Map()) = {
    val file = Files.createTempDirectory("store").resolve("store.json")
    Files.write(file, data.toString.getBytes("UTF-8"))
    FakeApplication(additionalConfiguration = settings + ("store.file" -> file.toString))
  }

  def request(verb: String, path: String, body: JsValue = Json.obj(), user: Option[String] = Some("alice")) = {
    val signIn = user.map(name => AUTHORIZATION -> ("Basic " + Base64.getEncoder.encodeToString((name + ":any").getBytes)))
    route(FakeRequest(verb, path).withJsonBody(body).withHeaders(signIn.toSeq: _*)).get
  }

  def json(verb: String, path: String, body: JsValue = Json.obj()) = contentAsJson(request(verb, path, body))

  val success = Json.obj("status" -> "success")

  /** Runs test with the base URL of an HTTP server on 127.0.0.1 that answers each exchange with a status and a text. */
  def serving(answer: HttpExchange => (Int, String))(test: String => Unit) = {
    val server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/", new HttpHandler {
      def handle(exchange: HttpExchange) = {
        val (code, text) = answer(exchange)
        exchange.getResponseHeaders.add(CONTENT_TYPE, "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(code, text.length)
        exchange.getResponseBody.write(text.getBytes)
        exchange.close()
      }
    })
    server.start()
    try test(s"http://127.0.0.1:${server.getAddress.getPort}") finally server.stop(0)
  }
}
