package api

import play.api.libs.json._
import play.api.mvc._
import services.{Kind, SignIn, Store}

/** The answers that every controller gives. */
trait ApiController extends Controller {
  def error(status: Status, message: String) = status(Json.obj("status" -> "error", "message" -> message))
  def success = Ok(Json.obj("status" -> "success"))
  def created(id: Any) = Ok(Json.obj("id" -> id.toString))

  /** Goes on with the record under that key, or answers 404. */
  def found[T](key: Any)(f: T => Result)(implicit kind: Kind[T]): Result = Store.get[T](key).fold(error(NotFound, s"$key not found"))(f)

  /** Stores the record under that key as f changes it, or answers 404. */
  def change[T: Kind](key: Any)(f: T => T): Result = found[T](key) { record => Store.put(f(record)); success }

  /** Deletes the record under that key, or answers 404. */
  def remove[T: Kind](key: Any): Result = found[T](key) { _ => Store.delete[T](key); success }

  def body(implicit request: Request[AnyContent]): JsValue = request.body.asJson.getOrElse(Json.obj())

  /** Goes on with a field of the JSON body, or answers 400. */
  def field[T: Reads](name: String)(f: T => Result)(implicit request: Request[AnyContent]): Result =
    (body \ name).asOpt[T].fold(error(BadRequest, name + " is required"))(f)

  /** An action for the signed-in user, or 401. */
  def SignedIn(f: String => Request[AnyContent] => Result) = Action { request =>
    SignIn.user(request).fold(error(Unauthorized, "not signed in"))(f(_)(request))
  }
}
