/*
 * Binds any path text to a UUID without checking it, and unbinds to the same text.
 */
package unnamed

import models.UUID
import play.api.mvc.PathBindable

object Binders {
  implicit object uuidBinder extends PathBindable[UUID] {
    def bind(key: String, value: String) = Right(UUID(value))
    def unbind(key: String, id: UUID) = id.value
    override def javascriptUnbind = PathBindable.bindableString.javascriptUnbind
  }
}
