package com.alvolio.waiterhd.base.mvp.inter;

/**
 *  公共Model层
 **/
public interface ICommentModel extends  IModel{
}
