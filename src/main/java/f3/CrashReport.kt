/*
 * Pairs a report id with the file that holds the report.
 */
package f3

import java.io.File

class CrashReport(val reportId: String, val reportFile: File)
