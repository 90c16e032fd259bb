package com.evrevan.evrevan_player

/**
 * Only the four straight directions carry a numeric value; CENTER and the diagonals have null.
 */
enum class PTZDirection(val value: Int?) {
    /// 中间
    CENTER(null),
    /// 上
    UP(2),
    /// 下
    DOWN(3),
    /// 左
    LEFT(0),
    /// 右
    RIGHT(1),
    /// 左上
    UP_LEFT(null),
    /// 右上
    UP_RIGHT(null),
    /// 左下
    DOWN_LEFT(null),
    /// 右下
    DOWN_RIGHT(null);

    /**
     * The PTZ action type the camera takes for this direction; null where there is none.
     */
    fun getActionType(): Int? = value
}
