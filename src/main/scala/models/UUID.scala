package models

import play.api.libs.json._

/** The id of a record: toString is the id string itself. */
case class UUID(value: String) {
  override def toString = value
}

object UUID {
  def generate() = UUID(java.util.UUID.randomUUID.toString)

  implicit val format: Format[UUID] = Format(Reads.of[String].map(UUID(_)), Writes(id => JsString(id.value)))
}
