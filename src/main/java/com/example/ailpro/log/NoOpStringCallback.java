/*
 * Accepts an HTTP string result and ignores it; reportError relies on this.
 */
package com.example.ailpro.log;

import cn.cynonex.util.HttpCallback2;

class NoOpStringCallback
  implements HttpCallback2
{
  @Override
  public void onResult(String result) {}
}
