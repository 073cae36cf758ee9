package o1

typealias InAppMessageHandler = BillingHandler
