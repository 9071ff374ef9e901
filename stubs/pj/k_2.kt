// wrapper handing on to EventBus 3 (the @Subscribe annotation under its obfuscated name)
package pj

typealias k_2 = org.greenrobot.eventbus.Subscribe
