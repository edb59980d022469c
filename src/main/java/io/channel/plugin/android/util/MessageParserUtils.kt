/*
 * Turns raw text or a tree of message blocks into spannable text. `parseBlocks` walks the blocks
 * depth-first into one `BlockParseResult`. It also writes `formattedSpanMessage`, and for text
 * blocks `hasOnlyEmoji`, back onto the blocks it visits.
 */
package io.channel.plugin.android.util

import android.text.SpannableStringBuilder

import com.dordavel.channel.plugin.android.model.etc.BlockParseResult
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.message.MessageParseOptions
import com.dordavel.channel.plugin.android.util.message.MessageParser


object MessageParserUtils {
    @JvmStatic
    @JvmOverloads
    fun parseText(
        text: String?,
        options: MessageParseOptions = defaultParseOption
    ): SpannableStringBuilder = text
        ?.let { MessageParser(options).parse(it).plainTextBuilder }
        ?: SpannableStringBuilder()

    /**
     * A null or empty block list yields an empty result. The marketing value is passed only to
     * text-block parsing.
     */
    @JvmStatic
    @JvmOverloads
    fun parseBlocks(
        blocks: List<Block>?,
        marketing: Marketing? = null,
        options: MessageParseOptions = defaultParseOption
    ): BlockParseResult {
        val result = BlockParseResult()
        blocks?.forEach { block ->
            parseBlock(result, options, marketing, block)
        }

        return result
    }

    private fun parseBlock(
        result: BlockParseResult,
        options: MessageParseOptions,
        marketing: Marketing?,
        block: Block?
    ) {
        // Each call catches its own exceptions. A failing sub-block is skipped while its parent
        // goes on with the remaining siblings.
        runCatching {
            // 파싱 전 기초 Block 데이터 확인
            block?.takeIf { it.type != null }
                ?: return@runCatching

            when {
                // Block 자체 Type이 text인 경우
                block.type == "text" -> {
                    parseTextBlock(result, options, marketing, block)
                }
                // code block에서 문자열이 있을 때
                block.type == "code" && block.value?.isNotEmpty() == true -> {
                    // A code block with a null or empty value falls through to the else branch,
                    // and only its children are parsed.
                    block.formattedSpanMessage = SpannableStringBuilder(block.value)
                    result.appendLine(block.value)
                }
                // 그 외에는 하위 blocks를 순서대로 파싱
                else -> {
                    block.blocks?.forEach { subBlock ->
                        // bullets라면 bullets를 추가.
                        if (block.type == "bullets") {
                            // The bullet prefix is added before every child. A bullets block with
                            // three children gives three lines, each starting with "• ".
                            result.append("\u2022 ")
                        }

                        // Recursion has no depth limit, so nesting depth follows the input.
                        parseBlock(result, options, marketing, subBlock)
                    }
                }
            }
        }
    }

    /**
     * 실제 Block Value를 파싱해주는 부분
     */
    private fun parseTextBlock(
        result: BlockParseResult,
        options: MessageParseOptions,
        marketing: Marketing?,
        block: Block
    ) {
        // Null means the parser threw. In that case the raw block value is used unstyled.
        val parsedResult = parseTextBlockValue(options, marketing, block)

        // message parse 된 경우 만약 parsing이 되지 않았다면 originalText를 그대로 추가.
        if (parsedResult != null) {
            block.formattedSpanMessage = parsedResult.plainTextBuilder
            block.hasOnlyEmoji = parsedResult.hasOnlyEmoji()

            // Appends the parsed spans, not the plain value.
            result.appendLine(parsedResult)
        } else {
            block.formattedSpanMessage = SpannableStringBuilder(block.value)
            block.hasOnlyEmoji = false

            result.appendLine(block.value)
        }

    }

    private fun parseTextBlockValue(options: MessageParseOptions, marketing: Marketing?, block: Block) = runCatching {
        // Unlike `parseText`, this passes `marketing` to the parser.
        MessageParser(options, marketing).parse(block.value)
    }.getOrNull()

    /**
     * The getter builds a new options object on every access, with variable substitution turned
     * off.
     */
    private val defaultParseOption: MessageParseOptions
        get() = MessageParseOptions.MessageParseOptionsBuilder.create()
            .withEnableVariable(false)
            .build()
}
