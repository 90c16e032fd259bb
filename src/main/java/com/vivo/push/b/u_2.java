package com.vivo.push.b;

import com.vivo.push.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Command whose toString is "OnSetTagsCommand"; it carries a content list and an error list.
 */
public final class u_2 extends t {
  private ArrayList<String> a = null;
  private ArrayList<String> b = null;

  public u_2(int i) {
    super(i);
  }

  @Override
  public final void c(d_2 wrapper) {
    // Super is called first in both c and d so the base fields are written and read before these
    // keys.
    super.c(wrapper);
    wrapper.a("content", this.a);
    wrapper.a("error_msg", this.b);
  }

  @Override
  public final void d(d_2 wrapper) {
    super.d(wrapper);
    this.a = wrapper.c("content");
    this.b = wrapper.c("error_msg");
  }

  @Override
  public final String toString() {
    return "OnSetTagsCommand";
  }

  /**
   * Can return null until d has been called.
   */
  public final ArrayList<String> e() {
    return this.a;
  }

  public final List<String> f() {
    return this.b;
  }
}
