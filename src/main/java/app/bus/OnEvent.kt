package app.bus

/** The app's name for EventBus's subscriber annotation. */
typealias OnEvent = org.greenrobot.eventbus.Subscribe
