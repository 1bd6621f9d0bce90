/*
 * Collects this process's ANR exits that the system recorded since a given time. For each one it
 * reads the thread dump, splices in the saved main-thread snapshots from the cache's tracer
 * directory, and sends the text with a JSON report built from the session's details and tags.
 * getAnrExitReasonsSince yields the list that reportAnrTraces takes. Both do nothing below API
 * level 30, where ApplicationExitInfo is missing. setFrameRateCompat stands apart: it passes a
 * frame rate to a surface and only logs a rejected call.
 */
package unnamed;

// Out of the build (README): SystemHelper's library helpers (the crash tracer's ANR report, a Surface
// frame-rate call); nothing in the app calls them.
final class SystemHelperLibrary {
  public static List getAnrExitReasonsSince(Context context, long since) {
    if (Build.VERSION.SDK_INT >= 30) {
      ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
      List<ApplicationExitInfo> exitReasons;
      try {
        // Pid 0 and a maximum of 0 ask for every recorded exit of any process of the package. A
        // failing query gives the empty list rather than an exception.
        exitReasons = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0);
      } catch (Exception e) {
        return EmptyLists.EMPTY;
      }

      String processName = ProcessNameUtils.getProcessName(context);
      List list = new ArrayList<>();
      // Exits before since are dropped, so since = 0 keeps all of them. The process-name match
      // leaves out other processes of the same package.
      for (ApplicationExitInfo info : exitReasons) {
        // reason 6 is an ANR of this process
        if (info.getTimestamp() >= since && info.getReason() == 6 && Checks.areEqual(info.getProcessName(), processName)) {
          list.add(info);
        }
      }
      return list;
    }
    return EmptyLists.EMPTY;
  }

  public static void reportAnrTraces(ReportSession session, ScrollableListBinding rm, SessionProvider sessionProvider, ReportSender reportSender, SnapshotConfig config, List anrList) {
    if (Build.VERSION.SDK_INT >= 30) {
      for (ApplicationExitInfo info : (List<ApplicationExitInfo>) anrList) {
        String trace;
        try {
          InputStream traceStream = info.getTraceInputStream();
          // A missing trace stream counts the same as an unreadable one: trace stays null and this
          // exit is not reported.
          if (traceStream == null) {
            trace = null;
          } else {
            BufferedReader reader = new BufferedReader(new InputStreamReader(traceStream, oh.a), 8192);
            String text;
            // The reader is closed on both paths. A read failure closes it with the error attached
            // and rethrows, and the catch below turns any Exception into a null trace.
            try {
              text = StreamUtils.readAll(reader);
            } catch (Throwable t) {
              CloseableUtils.closeFinally(reader, t);
              throw t;
            }
            reader.close();
            trace = text;
          }
        } catch (Exception e) {
          trace = null;
        }

        if (trace != null && trace.length() != 0) {
          long anrTimestamp = info.getTimestamp();
          session.ensureReady();
          ReportDetails details = session.details;
          // Without session details this exit is skipped and the loop moves to the next.
          if (details == null) {
            continue;
          }

          long anrTimeMs = info.getTimestamp();
          Context context = config.context;
          String processName = ProcessNameUtils.getProcessName(context);
          String tracerDirName;
          // The main process uses plain tracer. Any other process gets its name with ':' turned
          // into '-' and URI-encoded, so a process app:worker reads tracer-app-worker.
          if (processName.equals(context.getPackageName())) {
            tracerDirName = "tracer";
          } else {
            tracerDirName = "tracer-" + Uri.encode(processName.replace(':', '-'));
          }

          File tracerDir = FileUtils2.subDir(new File(context.getCacheDir(), tracerDirName), "main_snapshots");
          List snapshotList = EmptyLists.EMPTY;
          if (tracerDir.exists() && tracerDir.isDirectory()) {
            try {
              File[] files = tracerDir.listFiles();
              if (files == null) {
                throw new IllegalArgumentException("Required value was null.");
              }

              // Arrays.sort on File compares path names, so after the reversal the files run in
              // descending name order.
              if (files.length > 1) {
                Arrays.sort(files);
              }

              // newest snapshot first
              for (int i = 0, j = files.length - 1; i < j; i++, j--) {
                File swap = files[i];
                files[i] = files[j];
                files[j] = swap;
              }

              qc0 snapshots = ThemeUtils.createList();
              for (File file : files) {
                String name = file.getName();
                Matcher matcher = ((Pattern) SnapshotConfig.FILE_PATTERN.pattern).matcher(name);
                RegexMatch match = matcher.matches() ? new RegexMatch(matcher, name) : null;
                if (match != null) {
                  MatchGroupValues groupValues = (MatchGroupValues) match.groupValues;
                  if (groupValues == null) {
                    groupValues = new MatchGroupValues(match);
                    match.groupValues = groupValues;
                  }
                  // Only names matching FILE_PATTERN are read, and group 1 must parse as a long. A
                  // parse or read failure falls into the catch below and loses every snapshot.
                  long timestamp = Long.parseLong((String) groupValues.get(1));
                  snapshots.add(new TraceSnapshot(FileUtils2.readText(file), timestamp));
                }
              }

              snapshotList = ThemeUtils.toList(snapshots);
            } catch (Throwable t) {
              // unreadable snapshots are dropped together with their directory
              FileUtils2.deleteRecursively(tracerDir);
            }
          }

          if (!snapshotList.isEmpty()) {
            // The splice point is after the main thread's block in the DALVIK THREADS section,
            // just before the next thread's quoted name; blockEnd + 2 skips the blank line. With
            // no main block it goes after the section's first line. With no section nothing is
            // inserted and the trace goes out unchanged.
            int sectionStart = e01.H(trace, "\nDALVIK THREADS", 0, false, 6);
            int insertPos = -1;
            if (sectionStart >= 0) {
              int mainThreadStart = e01.H(trace, "\n\"main\"", sectionStart, false, 4);
              if (mainThreadStart < 0) {
                int lineEnd = e01.H(trace, "\n", sectionStart + 1, false, 4);
                if (lineEnd >= 0) {
                  insertPos = lineEnd + 1;
                }
              } else {
                int blockEnd = e01.H(trace, "\n\n\"", mainThreadStart + 1, false, 4);
                if (blockEnd >= 0) {
                  insertPos = blockEnd + 2;
                }
              }
            }

            if (insertPos >= 0) {
              StringBuilder sb = new StringBuilder();
              sb.append(trace, 0, insertPos);
              for (TraceSnapshot snap : (List<TraceSnapshot>) snapshotList) {
                sb.append("\"SNAPSHOT main\" tid=1 (");
                // The header gives each snapshot's age relative to the ANR: an ANR at 10000 ms and
                // a snapshot at 9250 ms read 750ms before.
                sb.append(anrTimeMs - snap.timestamp);
                sb.append("ms before)\n");
                sb.append(snap.content);
                sb.append('\n');
              }

              trace = sb.append('\n').append(trace, insertPos, trace.length()).toString();
            }
          }

          byte[] traceBytes = trace.getBytes(oh.a);
          rm.resetTags(2);
          List tagList = (List) rm.tags;
          // A missing tag list ends the whole method, so later exits in anrList are not sent
          // either.
          if (tagList == null) {
            Logger.warn("Cannot get prev tags after clear");
            return;
          }

          JSONObject report = ReportBuilder.build(details, tagList, new Date(info.getTimestamp()), null, 0L, 0L, 244);
          RequestOptions options = sessionProvider.createOptions();
          reportSender.send(10, traceBytes, report, EmptyCollection.INSTANCE, options);
        } else {
          info.getDescription();
        }
      }
    }
  }

  public static void setFrameRateCompat(Surface surface, float surfaceFrameRate) {
    // A rate of 0 goes with compatibility 0, any other rate with 1. An IllegalStateException from
    // the call is logged and not rethrown.
    int frameRateCompatibility = surfaceFrameRate == 0.0F ? 0 : 1;

    try {
      surface.setFrameRate(surfaceFrameRate, frameRateCompatibility);
    } catch (IllegalStateException e) {
      Logger2.logError("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
    }
  }
}
