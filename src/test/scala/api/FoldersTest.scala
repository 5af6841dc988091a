/*
 * Tests folder creation, renaming and listing within a dataset, and moving files between the
 * dataset root and its folders. Folder and dataset file lists are read straight from the Store
 * rather than through the API, so checks see the stored order. Dataset d1 starts with f1 and f2;
 * d2 is empty and shows that a folder is only reachable through its own dataset.
 */
package api

import models.{Dataset, Folder}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import services.Store

class FoldersTest extends Requests {
  val data = Json.obj("datasets" -> Json.arr(Json.obj("id" -> "d1", "name" -> "one", "files" -> Json.arr("f1", "f2")),
    Json.obj("id" -> "d2", "name" -> "two", "files" -> Json.arr())))

  def create(name: String) = (json("POST", "/api/datasets/d1/newFolder", Json.obj("name" -> name)) \ "id").as[String]
  def files(folder: String) = Store.get[Folder](folder).get.files.map(_.value)
  def root = Store.get[Dataset]("d1").get.files.map(_.value)

  @Test def createListAndRename(): Unit = running(app(data)) {
    assertEquals(400, status(request("POST", "/api/datasets/d1/newFolder")))
    assertEquals(404, status(request("POST", "/api/datasets/d9/newFolder", Json.obj("name" -> "a"))))
    val id = create("a")
    assertEquals(400, status(request("PUT", s"/api/datasets/d1/updateName/$id")))
    // The folder belongs to d1, so renaming it through d2 gives 404.
    assertEquals(404, status(request("PUT", s"/api/datasets/d2/updateName/$id", Json.obj("name" -> "b"))))
    assertEquals(success, json("PUT", s"/api/datasets/d1/updateName/$id", Json.obj("name" -> "b")))
    assertEquals(Json.arr(Json.obj("id" -> id, "name" -> "b", "parentDatasetId" -> "d1", "files" -> Json.arr())), json("GET", "/api/datasets/d1/folders"))
    assertEquals(Json.arr(), json("GET", "/api/datasets/d2/folders"))
  }

  @Test def moveFiles(): Unit = running(app(data)) {
    val (a, b) = (create("a"), create("b"))
    assertEquals(success, json("POST", s"/api/datasets/d1/moveFile/$a/f1"))
    assertEquals((List("f2"), List("f1")), (root, files(a)))
    assertEquals(success, json("POST", s"/api/datasets/d1/moveFile/$b/f1"))
    // Moving a file between folders takes it out of the source folder.
    assertEquals((List(), List("f1")), (files(a), files(b)))
    assertEquals(404, status(request("POST", s"/api/datasets/d1/moveFile/$a/f9")))
    // f1 now sits in b, not a, so moving it back from a fails.
    assertEquals(404, status(request("POST", s"/api/datasets/d1/moveToDataset/$a/f1")))
    assertEquals(success, json("POST", s"/api/datasets/d1/moveToDataset/$b/f1"))
    // A file moved back to the dataset is appended after the files already there.
    assertEquals((List("f2", "f1"), List()), (root, files(b)))
  }

  @Test def deleteTakesTheFolderFiles(): Unit = running(app(data)) {
    val a = create("a")
    json("POST", s"/api/datasets/d1/moveFile/$a/f2")
    assertEquals(success, json("DELETE", s"/api/datasets/d1/deleteFolder/$a"))
    // Deleting the folder does not return f2 to the dataset root.
    assertEquals((Json.arr(), List("f1")), (json("GET", "/api/datasets/d1/folders"), root))
  }
}
