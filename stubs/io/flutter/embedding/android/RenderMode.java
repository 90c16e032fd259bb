// Stand-in for the Flutter embedding's render mode (how a FlutterView draws): only the values this
// app uses, with the others of the real enum.
package io.flutter.embedding.android;

public enum RenderMode {
  surface,
  texture,
  image
}
