// Stand-in for the Flutter embedding's Dart executor: only the members this app calls.
// No Dart runs: the entrypoint and its arguments are only recorded.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.List;

public class DartExecutor {
  private DartEntrypoint entrypoint;
  private List<String> entrypointArgs;
  private final DartMessenger dartMessenger = new DartMessenger();

  public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
    // A second run throws here; Flutter only logs a warning and ignores it.
    if (entrypoint != null) throw new IllegalStateException("This DartExecutor has already run an entrypoint");
    entrypoint = dartEntrypoint;
    entrypointArgs = dartEntrypointArgs;
  }

  /** The messenger between native code and this executor's Dart side (a {@link DartMessenger}). */
  public BinaryMessenger getBinaryMessenger() {
    return dartMessenger;
  }

  public static class DartEntrypoint {
    public final String pathToBundle;
    public final String dartEntrypointFunctionName;

    public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
      this.pathToBundle = pathToBundle;
      this.dartEntrypointFunctionName = dartEntrypointFunctionName;
    }

    public static DartEntrypoint createDefault() {
      return new DartEntrypoint("flutter_assets", "main");
    }
  }
}
