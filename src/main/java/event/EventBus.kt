package event

/**
 * The Flutter host's event bus is the app's LiveEventBus (the app's service.NoticeService observes
 * the same keys, EVENT_NOTICE_C / EVENT_NOTICE_P / EVENT_TOKEN_OVERDUE, through it).
 */
typealias EventBus = com.jeremyliao.liveeventbus.LiveEventBus
