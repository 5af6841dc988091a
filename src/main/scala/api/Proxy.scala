package api

import play.api.mvc.Controller

class Proxy extends Controller {
  def get(endpoint_key: String, pathSuffix: String) = TODO
  def post(endpoint_key: String, pathSuffix: String) = TODO
  def put(endpoint_key: String, pathSuffix: String) = TODO
  def delete(endpoint_key: String, pathSuffix: String) = TODO
}
