package l3

/** Sends crash reports on to the transport. */
class ReportSender
