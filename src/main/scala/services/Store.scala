package services

import java.io.File
import java.nio.file.Files
import play.api.Play
import play.api.libs.json._

/** A kind of record: its list's name in the data file, the key that tells its records apart, and its JSON format. */
class Kind[T](val name: String, val key: T => Any)(implicit format: Format[T]) extends Format[T] {
  def reads(json: JsValue) = format.reads(json)
  def writes(record: T) = format.writes(record)
}

/** Holds every record, read at first use from the data file that `store.file` names and written back after each change. */
object Store {
  private var file: File = null
  private var data = Map.empty[String, List[JsValue]]

  private def load() = {
    val named = new File(Play.current.configuration.getString("store.file").getOrElse("data/store.json")).getAbsoluteFile
    if (named != file) {
      file = named
      data = if (file.exists) Json.parse(Files.readAllBytes(file.toPath)).as[Map[String, List[JsValue]]] else Map.empty
    }
  }

  /** The folder of uploaded file content, beside the data file. */
  def folder = synchronized { load(); new File(file.getParentFile, "files") }

  def all[T](implicit kind: Kind[T]): List[T] = synchronized { load(); data.getOrElse(kind.name, Nil).map(_.as[T]) }

  def get[T](key: Any)(implicit kind: Kind[T]): Option[T] = all[T].find(kind.key(_).toString == key.toString)

  def put[T](record: T)(implicit kind: Kind[T]): T = synchronized {
    val records = all[T]
    val at = records.indexWhere(kind.key(_) == kind.key(record))
    save(kind, if (at < 0) records :+ record else records.updated(at, record))
    record
  }

  def delete[T](key: Any)(implicit kind: Kind[T]) = synchronized { save(kind, all[T].filterNot(kind.key(_).toString == key.toString)) }

  private def save[T](kind: Kind[T], records: List[T]) = {
    data += kind.name -> records.map(kind.writes)
    file.getParentFile.mkdirs()
    Files.write(file.toPath, Json.prettyPrint(Json.toJson(data)).getBytes("UTF-8"))
  }
}
