package api

import models.UUID
import play.api.mvc.Controller

class Spaces extends Controller {
  def createSpace() = TODO
  def get(id: UUID) = TODO
  def updateSpace(id: UUID) = TODO
  def removeSpace(id: UUID) = TODO
  def list(title: Option[String], date: Option[String], limit: Int) = TODO
  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = TODO
  def addDatasetToSpace(spaceId: UUID, datasetId: UUID) = TODO
  def removeDataset(spaceId: UUID, datasetId: UUID) = TODO
  def addCollectionToSpace(spaceId: UUID, collectionId: UUID) = TODO
  def removeCollection(spaceId: UUID, collectionId: UUID, removeDatasets: Boolean) = TODO
  def listDatasets(id: UUID, limit: Integer) = TODO
  def listCollections(id: UUID, limit: Integer) = TODO
  def updateUsers(id: UUID) = TODO
  def removeUser(id: UUID, removeUser: String) = TODO
  def acceptRequest(id: UUID, user: String, role: String) = TODO
  def rejectRequest(id: UUID, user: String) = TODO
  def follow(id: UUID) = TODO
  def unfollow(id: UUID) = TODO
  def verifySpace(id: UUID) = TODO
}
