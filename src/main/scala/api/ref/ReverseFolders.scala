/*
 * Builds handler references for the folder routes of the api.Folders controller, one method per
 * route. Each method looks up the controller through the running application's global settings, or
 * play.api.DefaultGlobal when no application is running, and calls the matching action with its
 * arguments. It pairs that call with a HandlerDef giving the router name, controller, method,
 * parameter types, HTTP verb and path pattern. The route prefix is imported as _prefix and put in
 * front of every pattern.
 */
import unnamed.Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

import models.UUID

package api.ref {

  // Handler references for the api.Folders routes
  class ReverseFolders {

  
    /**
     * Each $name<[^/]+> part matches one non-empty segment with no slash, so
     * api/datasets/A/deleteFolder/B binds A to parentDatasetId and B to folderId.
     */
    def deleteFolder(parentDatasetId:UUID, folderId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).deleteFolder(parentDatasetId, folderId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Folders", "deleteFolder", Seq(classOf[UUID], classOf[UUID]),"DELETE", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/deleteFolder/$folderId<[^/]+>""")
      )
    }
  
    /**
     * The parameter class list holds a single UUID, matching the one path argument of this GET
     * route.
     */
    def getAllFoldersByDatasetId(datasetId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).getAllFoldersByDatasetId(datasetId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Folders", "getAllFoldersByDatasetId", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$datasetId<[^/]+>/folders""")
      )
    }
  
    /**
     * This is the only PUT route here; its path has the same two-id shape as the delete route.
     */
    def updateFolderName(parentDatasetId:UUID, folderId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).updateFolderName(parentDatasetId, folderId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Folders", "updateFolderName", Seq(classOf[UUID], classOf[UUID]),"PUT", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/updateName/$folderId<[^/]+>""")
      )
    }
  
    /**
     * The path ends in the fixed segment newFolder, so only the dataset id comes from the path.
     */
    def createFolder(parentDatasetId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).createFolder(parentDatasetId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Folders", "createFolder", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$parentDatasetId<[^/]+>/newFolder""")
      )
    }
  
    /**
     * The three UUIDs appear in the path in this order: dataset, source folder, file.
     */
    def moveFileToDataset(datasetId:UUID, fromFolder:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileToDataset(datasetId, fromFolder, fileId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Folders", "moveFileToDataset", Seq(classOf[UUID], classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/moveToDataset/$fromFolder<[^/]+>/$fileId<[^/]+>""")
      )
    }
  
    /**
     * The second id names the target folder, where the moveToDataset route uses it for the source
     * folder.
     */
    def moveFileBetweenFolders(datasetId:UUID, toFolder:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileBetweenFolders(datasetId, toFolder, fileId), HandlerDef(this.getClass.getClassLoader, "unnamed", "api.Folders", "moveFileBetweenFolders", Seq(classOf[UUID], classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/moveFile/$toFolder<[^/]+>/$fileId<[^/]+>""")
      )
    }
  
  }

}
