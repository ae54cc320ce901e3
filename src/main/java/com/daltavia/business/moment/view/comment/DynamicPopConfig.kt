/*
 * Holds one pop bubble's data in read-only properties, filled through a chained builder. Each
 * builder setter stores its value and returns the same builder, so calls chain; build() then
 * passes the builder to the constructor. DynamicPopAnimationView reads these properties in
 * setConfig.
 */
package com.daltavia.business.moment.view.comment

class DynamicPopConfig( builder: DynamicPopConfigBuilder){

    class DynamicPopConfigBuilder {
        /**
         * Anyone can read this, but only the builder can set it, through setHeight; the view uses
         * it as its upward travel distance.
         */
        var height: Int = 0
            get() = field
            private set(value) {
                field = value
            }

        private var id: String? = null
        fun getId(): String? = id

        private var name: String? = null
        fun getName(): String? = name

        private var avatarPath: String? = null
        fun getAvatarPath(): String? = avatarPath

        private var emojiPath: String? = null
        fun getEmojiPath(): String? = emojiPath

        private var content : String? = null
        fun getContent(): String? = content

        private var type: String? = null
        fun getType(): String? = type

        private var animationCallBack: PopAnimationListener? = null
        fun getAnimationCallBack(): PopAnimationListener? = animationCallBack

        private var clickCallBack: CommentClickListener? = null
        fun getClickCallBack(): CommentClickListener? = clickCallBack

        /**
         * Each call makes a new config from the builder's current values, so later builder changes
         * do not alter configs already built.
         */
        fun build() : DynamicPopConfig {
            return DynamicPopConfig(this)
        }

        fun setAvatarPath(path: String?) : DynamicPopConfigBuilder {
            this.avatarPath = path
            return this
        }

        fun setContent(content: String?) : DynamicPopConfigBuilder {
            this.content = content
            return this
        }

        fun setEmojiPath(emojiPath: String?) : DynamicPopConfigBuilder {
            this.emojiPath = emojiPath
            return this
        }

        fun setAnimationCallBack(callBack: PopAnimationListener?) : DynamicPopConfigBuilder {
            this.animationCallBack = callBack
            return this
        }

        fun setId(id: String?) : DynamicPopConfigBuilder {
            this.id = id
            return this
        }

        /**
         * The view compares this value with "like" to choose the bare like bubble; any other value
         * gives a comment bubble.
         */
        fun setType(meta: String?) : DynamicPopConfigBuilder {
            this.type = meta
            return this
        }

        fun setHeight(height: Int) : DynamicPopConfigBuilder {
            this.height = height
            return this
        }

        fun setName(name: String?) : DynamicPopConfigBuilder {
            this.name = name
            return this
        }

        fun setClickCallBack(callBack: CommentClickListener?) : DynamicPopConfigBuilder {
            this.clickCallBack = callBack
            return this
        }
    }

    /**
     * Each value is copied once, from the builder getters, when the config is constructed.
     */
    val id : String? = builder.getId()
    val name: String? = builder.getName()
    val avatarPath: String? = builder.getAvatarPath()

    val emojiPath: String? = builder.getEmojiPath()

    val type : String? = builder.getType()
    val content : String? = builder.getContent()
    val animationCallBack: PopAnimationListener? = builder.getAnimationCallBack()
    val clickCallBack: CommentClickListener? = builder.getClickCallBack()
    val height : Int = builder.height
}
