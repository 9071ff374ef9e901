// wrapper handing on to Gson
package app.util

typealias GsonHelper = com.google.gson.Gson
