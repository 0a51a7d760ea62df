/*
 * Empty marker type that model-layer interfaces such as ICommentModel extend.
 */
package com.alvolio.waiterhd.base.mvp.inter;

public interface IModel {

}
