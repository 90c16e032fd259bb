// Stand-in for the Flutter embedding's Dart executor: only the members this app calls.
// No Dart runs: the entrypoint and its arguments are only recorded.
package io.flutter.embedding.engine.dart;

import java.util.List;

public class DartExecutor {
  private DartEntrypoint entrypoint;
  private List<String> entrypointArgs;

  public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
    if (entrypoint != null) throw new IllegalStateException("This DartExecutor has already run an entrypoint");
    entrypoint = dartEntrypoint;
    entrypointArgs = dartEntrypointArgs;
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
