/*
 * Manages folders inside a dataset and moves file ids between a dataset's top-level list and its
 * folders. Each request that names a folder first checks, through inDataset, that the folder's
 * parentDatasetId is the dataset in the path, so a folder id from another dataset answers 404.
 */
package api

import models._
import play.api.libs.json.Json
import play.api.mvc.{Action, Result}
import services.Store

class Folders extends ApiController {
  /** Goes on with the dataset and a folder of it, or answers 404. */
  private def inDataset(datasetId: UUID, folderId: UUID)(f: (Dataset, Folder) => Result) = found[Dataset](datasetId) { dataset =>
    found[Folder](folderId) {
      case folder if folder.parentDatasetId == datasetId => f(dataset, folder)
      case _ => error(NotFound, s"folder $folderId is not in dataset $datasetId")
    }
  }

  def createFolder(parentDatasetId: UUID) = Action { implicit request =>
    found[Dataset](parentDatasetId)(_ => field[String]("name")(name => created(Store.put(Folder(UUID.generate(), name, parentDatasetId, Nil)).id)))
  }

  def getAllFoldersByDatasetId(datasetId: UUID) =
    Action(found[Dataset](datasetId)(_ => Ok(Json.toJson(Store.all[Folder].filter(_.parentDatasetId == datasetId)))))

  def updateFolderName(parentDatasetId: UUID, folderId: UUID) = Action { implicit request =>
    inDataset(parentDatasetId, folderId)((_, folder) => field[String]("name") { name => Store.put(folder.copy(name = name)); success })
  }

  def deleteFolder(parentDatasetId: UUID, folderId: UUID) = Action(inDataset(parentDatasetId, folderId) ((_, _) => remove[Folder](folderId)))

  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID) = Action(inDataset(datasetId, toFolder) { (dataset, to) =>
    // The file counts as being in the dataset if it is at the top level or in any of its folders,
    // the target folder included.
    val holders = Store.all[Folder].filter(folder => folder.parentDatasetId == datasetId && folder.files.contains(fileId))
    if (!dataset.files.contains(fileId) && holders.isEmpty) error(NotFound, s"file $fileId is not in dataset $datasetId")
    else {
      // The file is taken off the top level and out of every other folder that holds it; the
      // target is written last, and distinct keeps a single entry if it already held the file.
      Store.put(dataset.copy(files = dataset.files.filterNot(_ == fileId)))
      holders.filterNot(_.id == toFolder).foreach(folder => Store.put(folder.copy(files = folder.files.filterNot(_ == fileId))))
      Store.put(to.copy(files = (to.files :+ fileId).distinct))
      success
    }
  })

  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID) = Action(inDataset(datasetId, fromFolder) {
    // The file must be listed in the source folder; it is then appended to the dataset's top-level
    // list.
    case (dataset, from) if from.files.contains(fileId) =>
      Store.put(from.copy(files = from.files.filterNot(_ == fileId)))
      Store.put(dataset.copy(files = dataset.files :+ fileId))
      success
    case _ => error(NotFound, s"file $fileId is not in folder $fromFolder")
  })
}
