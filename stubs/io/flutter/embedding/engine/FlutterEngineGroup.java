// Stand-in for the Flutter embedding's engine group: only the members this app calls.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds each engine on its own; the library's group spawns later engines from its first, sharing
 * its resources, and drops destroyed ones.
 */
public class FlutterEngineGroup {
  private final Context context;
  final List<FlutterEngine> activeEngines = new ArrayList<>();

  public FlutterEngineGroup(Context context) {
    this.context = context.getApplicationContext();
  }

  /** Creates an engine and starts its entrypoint with the options' arguments. */
  public FlutterEngine createAndRunEngine(Options options) {
    FlutterEngine engine = new FlutterEngine(options.context);
    DartExecutor.DartEntrypoint entrypoint = options.dartEntrypoint != null
        ? options.dartEntrypoint : DartExecutor.DartEntrypoint.createDefault();
    engine.getDartExecutor().executeDartEntrypoint(entrypoint, options.dartEntrypointArgs);
    activeEngines.add(engine);
    return engine;
  }

  public static class Options {
    final Context context;
    DartExecutor.DartEntrypoint dartEntrypoint;
    List<String> dartEntrypointArgs;

    public Options(Context context) {
      this.context = context;
    }

    public Options setDartEntrypoint(DartExecutor.DartEntrypoint dartEntrypoint) {
      this.dartEntrypoint = dartEntrypoint;
      return this;
    }

    public Options setDartEntrypointArgs(List<String> dartEntrypointArgs) {
      this.dartEntrypointArgs = dartEntrypointArgs;
      return this;
    }
  }
}
