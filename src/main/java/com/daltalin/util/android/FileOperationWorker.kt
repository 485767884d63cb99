/*
 * Runs a long file job in WorkManager as a foreground worker and shows its progress in a
 * notification. doWork first lets progressData run on the worker's input data on the IO
 * dispatcher. runOperation then republishes the notification and writes the byte and file counters
 * as WorkManager progress. createForegroundInfo builds each notification from progressData's
 * current counters. Every notification reuses this worker's notificationId and startTime, so each
 * update replaces the same notification instead of adding a new one.
 */
package com.daltalin.util.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.storage.SubscriptionUi
import com.qamar.ide.web.R
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileOperationWorker(context: Context, workerParams: WorkerParameters) :
  CoroutineWorker(context, workerParams) {
  private val notificationId = Random.nextInt()
  private val startTime = System.currentTimeMillis()
  val data = lazy { createForegroundInfo() }
  private val progressData by lazy { SubscriptionUi() }

  /**
   * Only the try block decides the result: an exception there is printed, and the worker then
   * returns failure.
   */
  override suspend fun doWork(): Result {

    var completed = false
    try {
      withContext(Dispatchers.IO) { progressData.run(inputData) }
      withContext(Dispatchers.Default) {
        runOperation(this@FileOperationWorker)
      }
      completed = true
    } catch (err: Exception) {
      err.printStackTrace()
    }
    // This runs after the try block whether or not it failed, so the last counters are published
    // in both cases.
    withContext(Dispatchers.IO) {
      runOperation(this@FileOperationWorker)
    }
    if(completed) {
      setForeground(createForegroundInfo())
    }

    return if (completed) Result.success() else Result.failure()
  }

  private suspend fun runOperation(w: FileOperationWorker) {
    w.setForeground(w.createForegroundInfo())
    // Keys: progress is bytes done, files is the file total, and finished is files done.
    var outputData = Data.Builder().putLong("progress", w.progressData.bytesCompleted)
      .putInt("files", w.progressData.filesTotal)
      .putInt("finished", w.progressData.filesCompleted)
      .build()
    w.setProgress(outputData)
  }

  /**
   * WorkManager asks for this when it promotes the worker to the foreground, and it gets the same
   * notification as the progress updates.
   */
  override suspend fun getForegroundInfo(): ForegroundInfo {
    return createForegroundInfo()
  }

  private fun createForegroundInfo() : ForegroundInfo {
    // Uses the byte ratio when the total size is known and the file ratio otherwise. For example,
    // 512 of 2048 bytes gives 0.25, which is shown as 25%.
    val percent = if(progressData.totalSize > 0) progressData.bytesCompleted.toFloat() / progressData.totalSize.toFloat() else (progressData.filesCompleted.toFloat() / progressData.filesTotal.toFloat())
    val title = when(progressData.kind) {
      FileOperation.COPY_FILES -> applicationContext.getString(R.string.copying_files)
      FileOperation.UNKNOWN -> applicationContext.getString(R.string.working)
      FileOperation.MOVE_FILES -> applicationContext.getString(R.string.moving_files)
      FileOperation.DELETE_FILES -> applicationContext.getString(R.string.deleting_files)
    }

    // A file total of -1 shows a wait message instead of counts. Otherwise the text looks like
    // "3/10  25%".
    val contentText = if(progressData.filesTotal == -1) {
      applicationContext.getString(R.string.please_wait)
    } else {
      "${progressData.filesCompleted}/${progressData.filesTotal}  ${(percent * 100).toInt()}%"

    }
    // Notification channels exist only from API 26, so older versions skip creating one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = "com.daltalin.vault.file.channel.file_operations"
      val channelName = applicationContext.getString(R.string.notification_channel_file_operations_name)
      val channelDescription = applicationContext.getString(R.string.notification_channel_file_operations_description)

      val notificationChannel = NotificationChannel(
        channelId, channelName, NotificationManager.IMPORTANCE_LOW
      )
      val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.createNotificationChannel(notificationChannel)
    }

    val notification = NotificationCompat.Builder(
      applicationContext, "com.daltalin.vault.file.channel.file_operations"
    ).apply {
      setPriority(NotificationCompat.PRIORITY_DEFAULT)

      setOngoing(true)
      setOnlyAlertOnce(true)
      setWhen(startTime)
      setSmallIcon(android.R.drawable.sym_def_app_icon)
      setTicker(title)
      setContentTitle(title)
      setContentText(contentText)
      setProgress(100, (percent * 100).toInt(),false)
    }.build()

    // From API 34 the call must declare a foreground service type, which here is data sync.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ForegroundInfo(notificationId, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    } else {
      ForegroundInfo(notificationId, notification)
    }

  }
}
