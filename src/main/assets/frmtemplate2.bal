{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "imgitemt",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 0,
   "width": 271,
   "height": 30
  },
  {
   "name": "imgitemm",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 30,
   "width": 271,
   "height": 40
  },
  {
   "name": "imgitemd",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 70,
   "width": 271,
   "height": 20
  },
  {
   "name": "imgu",
   "type": "ImageView",
   "event": "imgu",
   "left": 240,
   "top": 2,
   "width": 26,
   "height": 28,
   "image": "user2.jpg"
  },
  {
   "name": "lblname",
   "type": "Label",
   "event": "",
   "left": 140,
   "top": 8,
   "width": 93,
   "height": 18,
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lbldate",
   "type": "Label",
   "event": "",
   "left": 84,
   "top": 8,
   "width": 56,
   "height": 18,
   "textSize": 9,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lblcoin",
   "type": "Label",
   "event": "",
   "left": 42,
   "top": 8,
   "width": 42,
   "height": 18,
   "textSize": 10,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "imgle",
   "type": "ImageView",
   "event": "",
   "left": 5,
   "top": 8,
   "width": 17,
   "height": 18,
   "image": "lb.png"
  },
  {
   "name": "imgattak",
   "type": "ImageView",
   "event": "imgattak",
   "left": 24,
   "top": 8,
   "width": 17,
   "height": 18,
   "image": "attak.png"
  },
  {
   "name": "lblbody",
   "type": "Label",
   "event": "",
   "left": 5,
   "top": 30,
   "width": 262,
   "height": 40,
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "imgrep",
   "type": "ImageView",
   "event": "imgrep",
   "left": 7,
   "top": 70,
   "width": 19,
   "height": 20,
   "image": "btn_rep.png"
  },
  {
   "name": "imgedit",
   "type": "ImageView",
   "event": "imgedit",
   "left": 30,
   "top": 70,
   "width": 19,
   "height": 20,
   "image": "btn_edit.png"
  },
  {
   "name": "lbledited",
   "type": "Label",
   "event": "",
   "left": 192,
   "top": 72,
   "width": 65,
   "height": 16,
   "text": "ویرایش شده",
   "textSize": 9,
   "textColor": "#FF606060",
   "gravity": 21
  }
 ]
}
