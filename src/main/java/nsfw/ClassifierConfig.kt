/*
 * Lets the package's Config type also be referred to as ClassifierConfig.
 */
package nsfw

typealias ClassifierConfig = Config
